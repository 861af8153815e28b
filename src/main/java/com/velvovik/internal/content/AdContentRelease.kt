package com.velvovik.internal.content

import com.velvovik.internal.services.ServiceHelper

/** Stops the refresh loop and releases the banner. */
internal fun AdContent.release() {
    // The loop is stopped first, so no refresh reaches a released banner.
    cancel()
    ServiceHelper.releaseAd(banner)
}
