package com.velvovik.internal

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.velvovik.sdk.base.Sdk
import java.net.URL

/** Loads an image from its URI off the main thread and sets it on the view. */
internal object ImageLoader {
    fun loadImage(uri: Uri, view: ImageView) {
        // Download and decoding run on the executor. Only setting the bitmap is posted to the main
        // thread. A stream that does not decode gives null, which clears the view.
        Sdk.executor.execute {
            try {
                val bitmap = URL(uri.toString()).openStream().use { BitmapFactory.decodeStream(it) }
                Sdk.postMain { view.setImageBitmap(bitmap) }
            } catch (e: Throwable) {
                // Any network or decode failure is only logged, and the view is left as it was.
                com.velvovik.internal.services.logException(e, "Load image: ", e)
            }
        }
    }
}
