package com.velvovik.internal.content

import android.app.Activity
import com.velvovik.mediation.MediationAdBase

/** Shows a full-screen ad on the thread it runs on; a throw is the ad's show failure. */
internal class ShowTask(val kind: Int, val ad: MediationAdBase, val activity: Activity) : Runnable {
    override fun run() {
        try {
            ad.showAd(activity)
        } catch (e: Throwable) {
            // Any throwable is reported as the ad's show failure instead of escaping to the
            // running thread.
            ad.onAdFailedToShow(e)
        }
    }
}
