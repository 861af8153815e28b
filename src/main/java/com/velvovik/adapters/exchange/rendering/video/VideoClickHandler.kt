/*
 * Dispatches one view click to an ad or rendering object, choosing the handling code by the
 * integer kind passed in with the target. The target is kept as a KeyEvent.Callback and cast to
 * the type that kind expects only when a click arrives, so a mismatched pair fails with a
 * ClassCastException then, not at construction.
 */
package com.velvovik.adapters.exchange.rendering.video

import android.view.KeyEvent
import android.view.View
import com.chartboost.sdk.impl.o5
import com.velvovik.adapters.exchange.rendering.views.RenderingView
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAVideoActivity
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity

// Shared click listener; kind selects which target type handles the click.
class VideoClickHandler(val target: KeyEvent.Callback, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val behavior = SAEvent.adEnded
        when (kind) {
            0 -> {
                (target as VideoRenderer).close()
                return
            }
            1 -> {
                val renderingView = target as RenderingView
                // Toggles the view between states 1 and 2: state 1 becomes 2, and any other value,
                // such as 2 or 0, becomes 1.
                if (renderingView.state == 1) {
                    renderingView.updateState(2)
                } else {
                    renderingView.updateState(1)
                }
                return
            }
            2 -> {
                o5.a(target as o5, v)
                return
            }
            3 -> {
                val activity = target as SAManagedAdActivity
                activity.b?.f(activity.h(), behavior)
                val ad = activity.h
                if (ad != null) {
                    activity.j.d(ad)
                }
                activity.f()
                return
            }
            else -> {
                val activity = target as SAVideoActivity
                activity.f(behavior)
                activity.c()
            }
        }
    }
}
