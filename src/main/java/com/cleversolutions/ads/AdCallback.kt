package com.cleversolutions.ads

/** The app's callback for one ad; every event has an empty default. */
interface AdCallback {
    /**
     * The empty defaults let a callback override only the events it handles.
     */
    fun onAdLoaded(ad: AdInterface) {}
    fun onAdFailedToLoad(error: String) {}
    fun onAdImpression(ad: AdInterface) {}
    fun onAdClicked() {}
}

/** A callback that also wants the revenue of each impression. */
interface AdStatusHandler {
    fun onAdCompleted(ad: AdInterface)
}

/** Load results of a manager's full-screen formats. */
interface AdLoadCallback {
    fun onAdLoaded()
    fun onAdFailed()
}

/** Banner view listener: told when the view's ad is ready and when its load failed. */
interface AdListener {
    /**
     * Both default to doing nothing, so a listener may handle success alone or failure alone.
     */
    fun onAdViewLoaded(view: com.velvovik.internal.impl.AdContainer) {}
    fun onAdViewFailed(view: com.velvovik.internal.impl.AdContainer, error: LoadError) {}
}

/** A banner load error by its code. */
class LoadError(val code: Int)
