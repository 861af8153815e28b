/*
 * Adapts the mediated ad for banners: the chosen size is mapped to a standard size id, the
 * manager's banner size replaces it when the manager is attached, and layout-parameter helpers
 * turn the size into pixels. By default requestAd reports a load at once, and the ad counts as
 * cached only when a view exists. Shown and closed callbacks are ignored, and show failures are
 * routed as load failures.
 */
package com.velvovik.mediation

import com.cleversolutions.ads.AdSize
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.mediation.MediationManager
import com.yandex.mobile.ads.nativeads.NativeAdException
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

abstract class MediationBannerAd(placementId: String, refreshable: Boolean) : MediationAdBase(placementId) {

    constructor(placementId: String) : this(placementId, true)

    abstract fun getView(): View?

    var size: AdSize = AdSize.BANNER
        set(value) {
            field = value
            val baseSize = value.toStandard()
            sizeId = when (baseSize) {
                AdSize.BANNER -> 0
                AdSize.LEADERBOARD -> 1
                AdSize.MEDIUM_RECTANGLE -> 2
                else -> -1
            }
        }
    var sizeId = -1
    /**
     * An AtomicBoolean, so the pause flag can be set and read from different threads.
     */
    internal var refreshPaused: AtomicBoolean = AtomicBoolean(false)

    init {
        showWithoutNetwork = true
    }

    /**
     * Reports loaded at once through the main-thread post in onAdLoaded.
     */
    @Throws(JSONException::class)
    override fun requestAd() = onAdLoaded()

    @Throws(NativeAdException::class)
    open fun create() {
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && view != null
    }

    final override fun initManager(manager: MediationManager, price: Double, netInfo: MediationInfo) {
        super.initManager(manager, price, netInfo)
        // A non-null manager size goes through the size setter, so sizeId is recomputed too.
        manager.getBannerSize()?.let { size = it }
    }

    /**
     * Removes view from the target's parent, and only when the target is a View whose parent is a
     * ViewGroup.
     */
    override fun onDestroyMainThread(target: Any) {
        if (target is View) {
            ((target as? View)?.parent as? ViewGroup)?.run {
                removeView(view)
                log("View removed from parent on Destroy")
            }
        }
    }

    open fun impressionComplete() {
    }

    @Deprecated("")
    override fun showAd(activity: Activity) {
    }

    @Deprecated("")
    final override fun showFailed(error: String) {
        // For banners a show failure becomes a load failure with code 0 and delay -1.
        onAdFailedToLoad(error, 0, -1)
    }

    open fun pause() {
    }

    open fun resume() {
    }

    /**
     * Width comes from the size; height is capped at 250 dp converted to pixels with rounding. For
     * example, density 2.75 gives 250 × 2.75 + 0.5 = 688.
     */
    fun createAdaptiveLayout(): ViewGroup.LayoutParams {
        val currentContext = getContext()
        val width = size.widthPixels(currentContext)
        val height: Int
        if (size.height > 250) {
            val density = currentContext.resources.displayMetrics.density
            height = (250.0f * density + 0.5f).toInt()
        } else {
            height = size.heightPixels(currentContext)
        }
        return ViewGroup.LayoutParams(width, height)
    }

    fun createWrapContentParams(): ViewGroup.LayoutParams {
        return createLayoutParams()
    }

    fun createLayoutParams(): ViewGroup.LayoutParams {
        val currentContext = getContext()
        // A standard size id uses that standard's dimensions; otherwise the current size is used
        // as it stands.
        val fallbackSize = when (sizeId) {
            0 -> AdSize.BANNER
            1 -> AdSize.LEADERBOARD
            2 -> AdSize.MEDIUM_RECTANGLE
            else -> size
        }
        return ViewGroup.LayoutParams(fallbackSize.widthPixels(currentContext), fallbackSize.heightPixels(currentContext))
    }

    /**
     * Reads always return true, and writes are ignored.
     */
    var refreshable: Boolean
        get() = true
        set(value) {
        }

    fun setRefreshTimerPause(value: Boolean) {
        refreshPaused.set(value)
    }

    /**
     * Banners send no closed or shown events to the content listener; revenue still arrives
     * through onAdRevenuePaid.
     */
    override fun onAdClosed() {}

    override fun onAdShown() {}
}
