package com.velvovik.sdk.base

import com.velvovik.internal.impl.SdkCore

/** A scheduled job that SdkCore repeats while it is active and that can be cancelled. */
internal interface CancellableTask : Runnable {
    fun isActive(): Boolean

    fun cancel()

    /**
     * Takes the SdkCore that runs the task; it may be null.
     */
    fun setHandler(c: SdkCore?)
}
