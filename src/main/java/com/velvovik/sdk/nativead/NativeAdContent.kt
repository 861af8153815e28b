package com.velvovik.sdk.nativead

import android.graphics.drawable.Drawable
import android.net.Uri

/** The assets of a loaded native ad. */
abstract class NativeAdContent {
    /**
     * Every asset but label may be null; the view hides a text view whose text is null or empty.
     */
    abstract val title: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Drawable?
    abstract val iconUri: Uri?
    abstract val rating: Double?
    abstract val advertiser: String?
    abstract val price: String?
    abstract val store: String?
    abstract val domain: String?
    abstract val label: String

    /** Frees the network's native ad. */
    abstract fun release()
}
