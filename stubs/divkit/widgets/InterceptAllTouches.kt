/* Stand-in for DivKit's listener that takes every touch from a pager's children. */
package widgets

import android.view.MotionEvent

class InterceptAllTouches private constructor() : InterceptingPager.OnInterceptTouchEventListener {
    override fun onInterceptTouchEvent(target: InterceptingPager, event: MotionEvent) = true

    companion object {
        @JvmField
        val instance = InterceptAllTouches()
    }
}
