/*
 * A FrameLayout whose only direct child is innerContainer, or a wrapper layout that holds it.
 * Views that callers add go into innerContainer, so the native content moves as a unit.
 * wrapInLayout moves innerContainer into a caller's layout, and removeView and removeAllViews undo
 * that wrapping. pendingAd holds an ad that another view binds later.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdContent
import java.lang.ref.WeakReference
import app.tasks.CallbackRunnable

abstract class NativeContainerView(context: Context) : FrameLayout(context, null, 0) {

    @JvmField
    val innerContainer = FrameLayout(context, null, 0, 0)

    internal var pendingAd: WeakReference<NativeAdContent>? = null

    init {
        super.addView(innerContainer)
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The first child, which init adds as innerContainer, and innerContainer itself go to the
        // frame. Every other view goes inside innerContainer.
        if (super.getChildCount() == 0 || innerContainer == child) {
            super.addView(child, index, params)
        } else {
            innerContainer.addView(child, index, params)
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach posts a CallbackRunnable with code 6, delayed by 2000.
        Sdk.mainThread.post(2000, CallbackRunnable(this, 6))
    }

    final override fun removeView(view: View) {
        if (view != innerContainer) {
            innerContainer.removeView(view)
            return
        }
        // When innerContainer sits inside a wrapper, it is removed from the wrapper, and the
        // wrapper is removed from this frame.
        val parent = view.parent as? ViewGroup ?: return
        if (parent == this) {
            super.removeView(view)
        } else {
            parent.removeView(view)
            super.removeView(parent)
        }
    }

    final override fun removeAllViews() {
        setOnClickListener(null)
        innerContainer.run {
            removeAllViews()
            // If innerContainer is no longer a direct child, it was wrapped. The frame is cleared
            // and innerContainer is detached from the wrapper and added back directly.
            if (this@NativeContainerView.indexOfChild(this) < 0) {
                super@NativeContainerView.removeAllViews()
                ServiceHelper.detachFromParent(this)
                this@NativeContainerView.addView(
                    this,
                    -1,
                    this@NativeContainerView.generateDefaultLayoutParams()
                )
            }
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // A size of -2 is WRAP_CONTENT. It is only logged as an error, and the params are still
        // applied.
        if (params != null && (params.height == -2 || params.width == -2)) {
            val e = Error()
            Log.e("CAS.AI", "Native View does not support LayoutParams.WRAP_CONTENT size.: " + e.javaClass.name, e)
        }
        super.setLayoutParams(params)
    }

    fun wrapInLayout(layout: FrameLayout) {
        ServiceHelper.detachFromParent(layout)
        setOnClickListener(null)
        super.removeAllViews()
        ServiceHelper.detachFromParent(innerContainer)
        layout.addView(innerContainer, -1, ViewGroup.LayoutParams(-1, -1))
        super.addView(layout, -1, generateDefaultLayoutParams())
    }
}
