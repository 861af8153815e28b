package com.velvovik.adapters.mintegral

import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdContent

/** Other names the Mintegral units use for members of the mediation's classes. */
internal fun NativeAdContent.destroy() = release()

/**
 * The delay passes unchanged to the work handler.
 */
internal fun Sdk.post(delay: Int, task: Runnable) = workHandler.post(delay, task)

/** An SDK error text as (code, message). */
internal val Pair<Int, String>.code: Int
    get() = first
/**
 * Read-only views of the pair, which is left unchanged.
 */
internal val Pair<Int, String>.message: String
    get() = second
