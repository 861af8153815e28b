/* Stand-in for DivKit's pager view whose touches a listener may intercept. */
package widgets

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

open class InterceptingPager(context: Context) : FrameLayout(context) {
    fun interface OnInterceptTouchEventListener {
        fun onInterceptTouchEvent(target: InterceptingPager, event: MotionEvent): Boolean
    }

    var interceptListener: OnInterceptTouchEventListener? = null
        private set

    fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener?) {
        interceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        interceptListener?.onInterceptTouchEvent(this, ev) ?: super.onInterceptTouchEvent(ev)
}
