/*
 * Shows interstitial and rewarded ads from a won bid. onRequestMainThread builds an
 * InterstitialController, tags the config with the winning bid's bidTag, applies any SDK config
 * from the response, and runs BidResponseProcessor with a DisplayLoadCallback that loads into the
 * controller. showAd dispatches on the controller's ad format: INTERSTITIAL goes through the
 * interstitial manager, and VAST through a VideoDialog. disposeAd passes the controller to
 * destroyMainThread, while onDestroyMainThread tears down the view manager, receiver, dialog and
 * listeners.
 */
package com.velvovik.adapters.exchange.bridge

import android.app.Activity
import android.util.Log
import dialogs.InterstitialDialogListener
import com.velvovik.adapters.exchange.LogUtil
import com.velvovik.adapters.exchange.api.data.AdFormat
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.display.DisplayLoadCallback
import com.velvovik.adapters.exchange.rendering.bidding.display.InterstitialController
import com.velvovik.adapters.exchange.rendering.networking.BidResponseProcessor
import com.velvovik.adapters.exchange.rendering.views.interstitial.VideoDialog
import com.velvovik.mediation.MediationAdBase

internal class ExchangeInterstitialAd(
    id: String,
    private val bidResponse: BidResponse,
    private val adConfig: AdUnitConfiguration
) : MediationAdBase(id) {

    private var displayView: InterstitialController? = null

    override fun isAdCached(): Boolean {
        // Reports false before onRequestMainThread and after disposeAd, whatever the base class
        // says.
        return displayView != null && super.isAdCached()
    }

    override fun requestAd() {
        requestMainThread()
    }

    @Throws(ExchangeException::class)
    override fun onRequestMainThread() {
        // The controller is bound to the activity found by findActivity() and uses this ad as its
        // listener.
        val display = InterstitialController(findActivity(), this@ExchangeInterstitialAd)

        val winBid = bidResponse.getWinningBid()
        // The bid tag and SDK config are applied to adConfig before processing, so the load
        // callback sees them.
        adConfig.bidTag = if (winBid != null) winBid.getExt().bidTag else null
        bidResponse.sdkConfig?.applyTo(adConfig)
        BidResponseProcessor().process(
            bidResponse,
            DisplayLoadCallback(
                display,
                bidResponse,
                adConfig
            )
        )

        // The controller is stored only after process returns, so isAdCached stays false while
        // processing runs.
        displayView = display
    }

    override fun showAd(activity: Activity) {
        // When no controller exists yet, or after disposal, this ends in onAdNotReadyToShow.
        displayView?.let { controller ->
            val format = controller.adFormat
            if (format == null) {
                LogUtil.error("a", "show: Failed. AdUnitIdentifierType is not defined!")
            } else {
                val view = controller.interstitialView
                when (format) {
                    AdFormat.INTERSTITIAL -> {
                        val manager = view.interstitialManager
                        // Display errors are reported through view.onAdFailed as an
                        // ExchangeException instead of being thrown to the caller.
                        try {
                            manager.configure(view.viewManager.adConfig)
                            manager.displayInterstitial(view.context, view)
                        } catch (e: Exception) {
                            LogUtil.error("b", "Interstitial failed to show:" + Log.getStackTraceString(e))
                            view.onAdFailed(ExchangeException("SDK internal error", e.message))
                        }
                    }

                    AdFormat.VAST -> {
                        val manager = view.interstitialManager
                        try {
                            val config = view.viewManager.adConfig
                            manager.configure(config)
                            val dialog = VideoDialog(view.context, view, manager, config)
                            view.dialog = dialog
                            val transactionManager = view.viewManager.transactionManager
                            val transaction = transactionManager.getCurrentTransaction()
                            var hasMoreCreatives = false
                            if (transaction != null) {
                                val size = transaction.creatives.size
                                // With 3 creatives, index 1 gives 1 < 2, so true, while index 2
                                // gives false; with no current transaction, the flag stays false.
                                hasMoreCreatives = transactionManager.currentCreativeIndex < size - 1
                            }
                            dialog.hasMoreCreatives = hasMoreCreatives
                            val shownDialog = view.dialog
                            // The listener is attached to the dialog read back from the view,
                            // which is the one assigned just above.
                            shownDialog.dialogListener = InterstitialDialogListener(view)
                            shownDialog.show()
                        } catch (e: Exception) {
                            LogUtil.error("b", "Video interstitial failed to show:" + Log.getStackTraceString(e))
                            view.onAdFailed(ExchangeException("SDK internal error", e.message))
                        }
                    }

                    else -> LogUtil.error(
                        "a",
                        "show: Failed. Did you specify correct AdUnitConfigurationType? Supported types: VAST, INTERSTITIAL. Provided type: "
                                + controller.adFormat
                    )
                }
            }
        } ?: onAdNotReadyToShow()
    }

    /**
     * Only InterstitialController targets are handled; other targets are ignored. Teardown runs in
     * order: the view manager, the broadcast receiver, the dialog and its container, then the
     * controller's listeners.
     */
    override fun onDestroyMainThread(target: Any) {
        if (target is InterstitialController) {
            val view = target.interstitialView
            val viewManager = view.viewManager
            if (viewManager != null) {
                viewManager.destroy()
            }
            val receiver = view.broadcastReceiver
            if (receiver != null) {
                receiver.unregister(receiver)
                view.broadcastReceiver = null
            }
            if (view.dialog != null) {
                view.dialog.hide()
                view.dialog.cancel()
                val container = view.dialog.adContainer
                container?.removeAllViews()
            }
            target.listener = null
            target.eventListener = null
        }
    }

    override fun disposeAd() {
        super.disposeAd()

        // The controller is passed even when it is null, and the reference is dropped afterward.
        destroyMainThread(displayView)
        displayView = null
    }
}
