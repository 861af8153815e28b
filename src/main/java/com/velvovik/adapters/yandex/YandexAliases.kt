/*
 * Extension members give the Yandex bidding and native units other names for members they inherit.
 * Each getter and setter forwards straight to the underlying member, with two exceptions. The
 * label setter ignores null, and the retry delay converts between Long and Int. The native
 * renderer's one-letter properties are the fields a rendering task fills, and o loads the native
 * view for a given agent and size.
 */
package com.velvovik.adapters.yandex

import com.cleversolutions.ads.AdSize
import android.content.Context
import android.graphics.drawable.Drawable
import com.velvovik.mediation.MediationAdBase
import com.yandex.mobile.ads.nativeads.NativeAd
import com.velvovik.sdk.nativead.NativeAdView2

/** Other names the Yandex units use for members of the mediation's classes. */
/** A lost bid may be asked again after this many milliseconds. */
internal var YandexBiddingAdapter.retryDelay: Long
    get() = penaltyTimeLeft.toLong()
    set(value) {
        // toInt keeps only the low 32 bits, so 3_000_000_000 ms becomes a negative Int. The unit's
        // current error and statusCode are passed back with the new delay.
        setErrorDelay(error, statusCode, value.toInt())
    }

/** The names the native rendering task (app.tasks.ResultNotifier, kind 7) uses. */

internal val AdSize.b: Int
    get() = height

internal var YandexNativeRenderer.q: NativeAd?
    get() = nativeAd
    set(value) {
        nativeAd = value
    }
internal var YandexNativeRenderer.a: String?
    get() = title
    set(value) {
        title = value
    }
internal var YandexNativeRenderer.b: String?
    get() = body
    set(value) {
        body = value
    }
internal var YandexNativeRenderer.c: String?
    get() = callToAction
    set(value) {
        callToAction = value
    }
internal var YandexNativeRenderer.d: Drawable?
    get() = icon
    set(value) {
        icon = value
    }
internal var YandexNativeRenderer.f: Drawable?
    get() = image
    set(value) {
        image = value
    }
internal var YandexNativeRenderer.h: Double?
    get() = rating
    set(value) {
        rating = value
    }
internal var YandexNativeRenderer.i: String?
    get() = advertiser
    set(value) {
        advertiser = value
    }
internal var YandexNativeRenderer.j: String?
    get() = domain
    set(value) {
        domain = value
    }
internal var YandexNativeRenderer.k: String?
    get() = price
    set(value) {
        price = value
    }
internal var YandexNativeRenderer.l: Boolean
    get() = hasVideo
    set(value) {
        hasVideo = value
    }
internal var YandexNativeRenderer.m: Float
    get() = aspectRatio
    set(value) {
        aspectRatio = value
    }

/** The age restriction is shown as the ad's label. */
internal var YandexNativeRenderer.n: String?
    get() = label
    set(value) {
        // A null value leaves the existing label in place instead of clearing it.
        if (value != null) label = value
    }
internal var YandexNativeRenderer.o: String?
    get() = reviewCount
    set(value) {
        reviewCount = value
    }
internal var YandexNativeRenderer.p: Int
    get() = mediaHeight
    set(value) {
        mediaHeight = value
    }

/**
 * The agent and size go to loadNativeAd unchanged, and its result is returned as is, null
 * included.
 */
internal fun YandexNativeRenderer.o(agent: MediationAdBase, size: AdSize): NativeAdView2? = loadNativeAd(agent, size)
