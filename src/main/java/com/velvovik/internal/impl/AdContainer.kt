/*
 * A ViewGroup that hosts one banner ad view at a time and drives its load and display cycle.
 * requestNextAd sends a load task to the ads manager. onAgentLoaded wraps the loaded agent in
 * AdContent and posts a ContainerLoadTask to the main thread, which installs it as currentAd and
 * calls checkShown. checkShown attaches the ad view and starts the content's refresh loop while
 * the container and its window are visible, and hides the banner otherwise. inLoadedState blocks
 * overlapping requests, and loadInProgress marks a loaded ad that has not yet been installed.
 */
package com.velvovik.internal.impl

import app.dispatch.DispatchRunnableThree as ContentActionRunnable
import com.cleversolutions.ads.AdListener
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LoadError
import com.cleversolutions.ads.MediationManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.MediationAgent
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.view
import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdView2
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import app.tasks.AdLogger

@SuppressLint("ViewConstructor")
abstract class AdContainer(context: Context, mediationManager: MediationManager?) :
    ViewGroup(context, null, 0) {

    private var size: AdSize? = null
    @Volatile
    private var refreshInterval = -1
    /**
     * Autoload starts off when the test loading mode is 5.
     */
    private var autoload = TestSettings.settings.getLoadingMode() != 5

    private var gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

    /**
     * requestNextAd sets this and ContainerLoadTask clears it once an ad is installed. While it is
     * true, tryLoadAd does nothing.
     */
    internal var inLoadedState = false
    private var manager: AdsManager? = null
    var windowVisible: Boolean = true
    /**
     * onAgentLoaded sets this and ContainerLoadTask clears it before installing the content. hasAd
     * counts it, so a pending ad also blocks a manager change.
     */
    val loadInProgress = AtomicBoolean(false)

    // region BannerView content
    open fun getManager(): MediationManager? {
        // When no manager is set, this falls back lazily to TestSettings.manager.
        if (manager == null) {
            manager = TestSettings.manager
        }
        return manager
    }

    open fun setManager(newManager: MediationManager?) {
        if (manager == newManager) return
        // The manager cannot change while an ad is shown or pending. The error is logged and the
        // old manager is kept.
        if (manager != null && hasAd()) {
            val e = Error("Changing the Mediation Manager after the ad has been loaded is not allowed")
            Log.e("CAS.AI", "BannerView: " + e.javaClass.name, e)
            return
        }
        // A manager that is not an AdsManager is stored as null, so getManager falls back to the
        // test manager again.
        manager = newManager as? AdsManager

        if (manager != null && !hasAd() && isAutoloadEnabled()) {
            if (SdkServices.debugMode) {
                AdLogger.log(2, "BannerView" + getSize(), ": Try load ad after Mediation manager changed")
            }
            tryLoadAd()
        }
    }

    open fun getSize(): AdSize {
        return size ?: AdSize.DEFAULT
    }

    open fun setSize(newSize: AdSize) {
        // The old size must be compared before it is overwritten. A new size destroys the current
        // ad with code 1001 and, under autoload, loads the next one. The same size only triggers a
        // load when no ad is present.
        val sameSize = getSize() == newSize
        size = newSize

        if (!sameSize) {
            detachCurrentAd(1001, isAutoloadEnabled())
        } else if (!hasAd() && isAutoloadEnabled()) {
            if (SdkServices.debugMode) {
                AdLogger.log(2, "BannerView" + getSize(), ": Try load ad after Size changed")
            }
            tryLoadAd()
        }
    }
    // endregion

    // region Ad content
    open val adListener: AdListener?
        get() = viewListener

    open fun setAdListener(listener: AdListener?) { viewListener = listener }

    private var viewListener: AdListener? = null

    internal var currentAd: AdContent? = null

    /**
     * With no current ad, this only loads, and only when loadNext is true. Otherwise currentAd is
     * cleared at once, and destroying the old content and the follow-up step run later on the main
     * thread through ContainerLoadTask.
     */
    fun detachCurrentAd(errorCode: Int, loadNext: Boolean) {
        val current: AdContent = currentAd ?: run {
            if (loadNext) {
                if (SdkServices.debugMode) {
                    AdLogger.log(2, "BannerView" + getSize(), ": Try load ad after current ad destroyed")
                }
                tryLoadAd()
            }
            return
        }
        currentAd = null

        val task = ContainerLoadTask(this, current, LoadError(errorCode), loadNext, null)
        Sdk.mainThread.post(0, task)
    }

    open fun hasAd(): Boolean {
        return currentAd != null || loadInProgress.get()
    }

    override fun setAlpha(alpha: Float) {
        Log.w("CAS.AI", "The Banner Ad View does not support changing alpha")
    }

    open fun isAutoloadEnabled(): Boolean {
        return autoload
    }

    open fun setAutoloadEnabled(enabled: Boolean) {
        autoload = enabled
    }

    open fun getRefreshInterval(): Int {
        return when {
            // The order of precedence is the explicitly set value, then the settings value, then
            // 30.
            refreshInterval >= 0 -> refreshInterval
            TestSettings.settings.bannerRefreshInterval >= 0 -> TestSettings.settings.bannerRefreshInterval
            else -> 30
        }
    }

    open fun setRefreshInterval(interval: Int) {
        // Values below 5 are stored as 0, so 3 and -1 both become 0 and 10 stays 10. After any
        // call the value is at least 0, so the settings fallback in getRefreshInterval no longer
        // applies.
        refreshInterval = if (interval < 5) 0 else interval
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        checkShown()
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisible = visibility == VISIBLE
        checkShown()
    }
    // endregion

    // region Loading ad mediation agent
    fun tryLoadAd() {
        if (inLoadedState) {
            if (SdkServices.debugMode) {
                AdLogger.log(2, "BannerView" + getSize(), ": Already loading")
            }
        } else {
            requestNextAd()
        }
    }

    fun requestNextAd() {
        // Without an AdsManager, this returns before inLoadedState is set, so a later tryLoadAd
        // can still try.
        val adsManager = getManager() as? AdsManager ?: return
        inLoadedState = true
        if (SdkServices.debugMode) {
            AdLogger.log(2, "BannerView" + getSize(), ": Load next ad")
        }
        Sdk.execute(ManagerTask(adsManager, 11, this, currentAd))
    }

    @Throws(Exception::class)
    internal fun onAgentLoaded(ad: MediationAdBase?, controller: MediationAgent) {
        val bannerAd = ad as? MediationBannerAd ?: throw Exception("Loaded Agent is not Banner")
        if (bannerAd.view == null) throw Exception("Ad View is Null")

        // getAndSet marks a load as in progress. A LastPageAd that arrives while another load is
        // already in progress is dropped, but other ads go ahead even when the flag was set.
        if (loadInProgress.getAndSet(true) && ad is LastPageAd) return

        val content = AdContent(bannerAd, controller)
        // The content holds only a weak reference back to this container. ContainerLoadTask clears
        // it when the content is replaced or destroyed.
        content.managerHolder.reference = WeakReference(this)
        Sdk.mainThread.post(0, ContainerLoadTask(this, newAd = content))
    }

    fun checkShown() {
        val content = currentAd

        if (windowVisible && isShown) {
            val manager = getManager()

            // When banners are disabled on the manager, nothing is shown. Under autoload, a new
            // request is sent instead.
            if (manager != null && !manager.isEnabled(AdType.Banner)) {
                if (isAutoloadEnabled()) {
                    requestNextAd()
                }
                return
            }
            if (content != null) {
                val agent = content.banner

                try {
                    val view = agent.view ?: throw NullPointerException("Ad View is Null")

                    // The view is already attached, so only the refresh loop is restarted. The
                    // active flag's getAndSet ensures a single delayed post of the content.
                    if (view.parent == this) {
                        if (!content.active.getAndSet(true)) {
                            agent.log("Refresh loop resumed", true)
                            Sdk.postDelayed(1000, content)
                        }
                        return
                    }

                    // The view is detached from any other parent and all existing children are
                    // removed. This keeps the single child that onLayout and onMeasure read with
                    // getChildAt(0).
                    ServiceHelper.detachFromParent(view)
                    try {
                        removeAllViews()
                    } catch (t: Throwable) {
                        agent.warning("Remove all child: $t")
                    }

                    // A NativeAdView2 with a pending, weakly held ad binds that ad now, if the ad
                    // is still reachable.
                    if (view is NativeAdView2) {
                        view.pendingAd?.let { storedAd ->
                            storedAd.get()?.let {
                                view.setNativeAd(it)
                                view.pendingAd = null
                            }
                        }
                    }
                    view.visibility = VISIBLE
                    addView(view)
                    // Bit 1 of state marks content that has already been shown, so it is only
                    // resumed. New content is created, resumed, reported as shown and sent to
                    // analytics once.
                    if ((content.state and 1) == 1) {
                        agent.resume()
                        agent.log("Shown ads")
                    } else {
                        agent.create()
                        agent.resume()
                        content.onShown(agent)
                        content.sendAnalytics("TryShow", agent)
                    }
                    if (!content.active.getAndSet(true)) {
                        agent.log("Refresh loop resumed", true)
                        Sdk.postDelayed(1000, content)
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException is reported to the agent as a load failure with
                    // codes 1001 and 1000. Any other error is handed to ContentActionRunnable with
                    // code 8 on the executor.
                    agent.onAdFailedToLoad(e.message, 1001, 1000)
                } catch (e: Throwable) {
                    Sdk.execute(ContentActionRunnable(8, content, e))
                }
            } else {
                if (isAutoloadEnabled()) {
                    if (SdkServices.debugMode) {
                        AdLogger.log(
                            2,
                            "BannerView" + getSize(),
                            ": Try load ad after container view presented but Ad not ready"
                        )
                    }
                    tryLoadAd()
                }
            }
            return
        }
        // When the container or its window is not visible, the current content, if any, hides its
        // banner.
        content?.hideBanner(this)
    }

    // endregion

    // region Layout

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        if (child.visibility == GONE) {
            return
        }

        val width = child.measuredWidth
        val height = child.measuredHeight
        var childLeft: Int
        var childTop: Int
        val gravity = gravity
        val hGravity = gravity and Gravity.HORIZONTAL_GRAVITY_MASK

        // Vertical centring adds half the free height to paddingTop. For a 100-pixel-tall
        // container, a 50-pixel child and no padding, the child's top is 25. paddingBottom is not
        // subtracted in this case.
        childTop = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> {
                paddingTop + (max(
                    0,
                    bottom - top - height
                ) shr 1)
            }
            Gravity.BOTTOM -> bottom - top - paddingBottom - height
            else -> paddingTop
        }

        childLeft = paddingLeft
        when (hGravity) {
            Gravity.LEFT -> {
            }
            // Horizontal centring adds half the space left after both paddings. For width 320, a
            // 300-pixel child and no padding, childLeft is 10. LEFT and any other gravity keep
            // paddingLeft.
            Gravity.CENTER_HORIZONTAL -> childLeft += (max(
                0,
                right - left - paddingRight - childLeft - width
            ) shr 1)
            Gravity.RIGHT -> childLeft = right - left - paddingRight - width
        }

        child.layout(childLeft, childTop, childLeft + width, childTop + height)
    }

    /**
     * Only the first child is measured. resolveSize then fits the child's size, or the suggested
     * minimum, to the parent's measure spec.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)

        var widthSize = 0
        var heightSize = 0
        if (child != null && child.visibility != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            widthSize = child.measuredWidth
            heightSize = child.measuredHeight
        }

        val maxWidth = max(widthSize, suggestedMinimumWidth)
        val maxHeight = max(heightSize, suggestedMinimumHeight)

        setMeasuredDimension(
            View.resolveSize(maxWidth, widthMeasureSpec),
            View.resolveSize(maxHeight, heightMeasureSpec)
        )
    }

    fun getGravity(): Int {
        return gravity
    }

    fun setGravity(newGravity: Int) {
        gravity = newGravity
        // requestLayout is needed so that onLayout runs again with the new gravity.
        requestLayout()
    }
    // endregion

    init {
        // In the layout editor, a placeholder text view sized to the ad size is added. size is
        // still null here, so AdSize.DEFAULT is used.
        if (isInEditMode) {
            val textView = TextView(context).apply {
                setBackgroundColor(Color.rgb(0, 196, 147))
                setTextColor(Color.BLACK)
                text = "CAS Banner View"
                gravity = Gravity.CENTER
            }
            val size = size ?: AdSize.DEFAULT
            addView(
                textView,
                if (size.isFullWidth()) context.resources.displayMetrics.widthPixels else size.getWidthInPixels(context),
                size.getHeightInPixels(context)
            )
        }

        // A manager that is not an AdsManager is stored as null, and getManager then falls back to
        // the test manager.
        manager = mediationManager as? AdsManager
    }
}
