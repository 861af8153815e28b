/*
 * Copies each animation frame's progress into one of three view types, picked by kind, and asks
 * that view to redraw; the view must match its kind or the cast throws.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.view.View

import views.AnimatedView
import widgets.AnimatedContainer

class AnimationUpdateListener(
    val view: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val timeBar = view as com.google.android.exoplayer2.ui.b_2
                timeBar.G = animation.animatedValue as Float
                timeBar.invalidate(timeBar.b)
            }
            1 -> {
                val animatedView = view as AnimatedView
                animatedView.animationValue = animation.animatedValue as Float
                animatedView.postInvalidateOnAnimation()
            }
            else -> {
                val fadingView = view as AnimatedContainer.FadingView
                // Driven by the fraction rather than the animated value, so the progress falls as
                // the animation runs: fraction 0.25 sets 0.75.
                fadingView.fadeProgress = 1.0f - animation.animatedFraction
                fadingView.postInvalidateOnAnimation()
            }
        }
    }
}
