/*
 * Loads and shows a Unity full-screen ad for one placement, acting as both the load listener and
 * the show listener. requestAd loads on the main thread with a new random objectId stored as
 * creativeIdentifier. showAd passes that same objectId back, so a show pairs with the most recent
 * request and requestAd has to come first. Load errors become failure codes, and show results
 * become completed, closed or failed-to-show events.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import java.util.UUID

internal class UnityInterstitialAdapter(placementId: String) : MediationAdBase(placementId),
    IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun onRequestMainThread() {
        creativeIdentifier = UUID.randomUUID().toString()
        val loadOptions = UnityAdsLoadOptions()
        loadOptions.objectId = creativeIdentifier
        UnityAds.load(placementId, loadOptions, this)
    }

    override fun requestAd() = requestMainThread()

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        when {
            error == UnityAds.UnityAdsLoadError.NO_FILL -> onAdFailedToLoad(3)
            error == UnityAds.UnityAdsLoadError.INVALID_ARGUMENT ->
                onAdFailedToLoad(message, 6)
            error == UnityAds.UnityAdsLoadError.INITIALIZE_FAILED ->
                onAdFailedToLoad("Not initialized", 0)
            error == UnityAds.UnityAdsLoadError.TIMEOUT -> onAdFailedToLoad(2)
            else -> onAdFailedToLoad(message, 0)
        }
    }

    override fun showAd(activity: Activity) {
        if (activity.isFinishing) {
            onAdFailedToShow(Error("Target activity is finishing"))
            return
        }
        val options = UnityAdsShowOptions()
        options.objectId = creativeIdentifier
        UnityAds.show(activity, placementId, options, this)
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // onAdClosed runs for every completion state, so a skipped ad closes without being marked
        // completed.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onAdCompleted()
        }
        onAdClosed()
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // Callbacks for another placement, or with no error or no message, are dropped, and the
        // next check drops TIMEOUT and INTERNAL_ERROR as well, so none of these raise any event.
        if (placementId != this.placementId || error == null || message == null) return
        if (error == UnityAds.UnityAdsShowError.TIMEOUT
                || error == UnityAds.UnityAdsShowError.INTERNAL_ERROR) {
            return
        }
        if (error == UnityAds.UnityAdsShowError.NO_CONNECTION) {
            onAdFailedToShow(Error(message))
            return
        }
        // Any other error is reported unless its message contains the text Show Invocation
        // Timeout, which is then ignored just like a timeout.
        if (message.indexOf("Show Invocation Timeout") < 0) {
            onAdFailedToShow(Exception(message))
        }
    }
}
