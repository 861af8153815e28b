/*
 * Banner layout for the IronSource SDK that takes its activity from the ContextService, not from
 * its own context, and reports itself as not visible on screen while a flag is set.
 */
package com.velvovik.adapters.ironsource

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.velvovik.mediation.ContextService
import com.ironsource.mediationsdk.IronSourceBannerLayout

@SuppressLint("ViewConstructor")
class AutoRefreshBannerLayout(
    context: Context,
    val contextService: ContextService
) : IronSourceBannerLayout(context) {

    var flagToDisableAutoRefreshByISMediation = false

    /**
     * Builds a fresh layout that shares the same ContextService, banner size and placement name.
     */
    override fun b(): IronSourceBannerLayout {
        val instance = AutoRefreshBannerLayout(context, contextService)
        instance.setBannerSize(size)
        instance.placementName = placementName
        return instance
    }

    override fun getActivity(): Activity? {
        return contextService.activityOrNull
    }

    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        if (flagToDisableAutoRefreshByISMediation) return false
        return super.getGlobalVisibleRect(r, globalOffset)
    }
}
