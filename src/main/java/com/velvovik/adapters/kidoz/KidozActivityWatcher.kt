/*
 * Ties an ad adapter to the activity it loaded with, and reports a load failure to that adapter
 * once the activity is destroyed. watch registers this object for lifecycle callbacks on the
 * activity's application, and only onActivityDestroyed does any work; unwatch unregisters it and
 * drops the activity.
 */
package com.velvovik.adapters.kidoz

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velvovik.mediation.MediationAdBase
import java.lang.ref.WeakReference

class KidozActivityWatcher(adapter: MediationAdBase, var activity: Activity?) : Application.ActivityLifecycleCallbacks {

    private val adapterRef = WeakReference(adapter)

    fun watch() {
        // With no activity there is nothing to watch, so the call returns quietly.
        val activity = activity ?: return
        // An activity that is already destroyed will send no further callback, so the failure is
        // reported at once instead of registering.
        if (activity.isDestroyed) {
            onActivityDestroyed(activity)
        } else {
            activity.application.registerActivityLifecycleCallbacks(this)
        }
    }

    fun unwatch() {
        activity?.application?.unregisterActivityLifecycleCallbacks(this)
        activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Not implemented
    }

    override fun onActivityStarted(activity: Activity) {
        // Not implemented
    }

    override fun onActivityResumed(activity: Activity) {
        // Not implemented
    }

    override fun onActivityPaused(activity: Activity) {
        // Not implemented
    }

    override fun onActivityStopped(activity: Activity) {
        // Not implemented
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not implemented
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Callbacks arrive for every activity of the application, so any activity other than the
        // watched one is ignored.
        if (this.activity != activity) return
        unwatch()
        // The adapter is held only weakly, so if it has been collected nothing is reported.
        adapterRef.get()?.onAdFailedToLoad("Context is Expired", 1001, 0)
    }
}
