/*
 * Serves as the cancellable handle for SdkCore scheduling in two modes. Mode 0, from the
 * two-argument constructor, wraps a plain Runnable that SdkCore scheduled; mode 1, from the empty
 * constructor, is a request timeout that startRequest arms. Both modes hold their target through
 * weak references, so a pending task does not keep the runnable or the request alive. run and
 * cancel clear the target, which makes isActive false and stops SdkCore.runAction from scheduling
 * the task again.
 */
package com.velvovik.internal.impl

import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationRequest
import com.velvovik.sdk.base.CancellableTask
import com.velvovik.sdk.base.Sdk
import util.ManagerHolder
import java.lang.ref.WeakReference

internal open class RequestTimeoutTask : CancellableTask {

    @Suppress("RedundantModalityModifier")
    @JvmField
    val mode: Int
    private var handler: SdkCore?
    @JvmField
    var target: Any?

    constructor(work: Runnable, handler: SdkCore?) {
        mode = 0
        this.handler = handler
        target = ManagerHolder(WeakReference(work))
    }

    constructor() {
        mode = 1
        handler = null
        target = null
    }

    /**
     * Any earlier timeout is cancelled before the new request is stored and begun.
     */
    open fun startRequest(request: MediationRequest) {
        cancel()
        target = WeakReference(request)
        request.beginRequest()
        // If cancel clears target while beginRequest runs, no timeout is scheduled.
        if (target != null) {
            // The timeout fires after one fifth of the loading timeout: a loading timeout of 10000
            // gives 2000.
            Sdk.schedule(ServiceHelper.getLoadingTimeout(TestSettings.settings) / 5, this)
        }
    }

    /**
     * True when no live request is held or the held request is the one passed in.
     */
    open fun isRequestOwnedBy(request: MediationRequest): Boolean {
        return ((target as? WeakReference<*>)?.get() as? MediationRequest).let { it == null || it == request }
    }

    override fun cancel() {
        if (mode == 0) {
            val task = target as ManagerHolder<Runnable>
            task.reference?.get()?.also {
                handler?.removeCallbacks(it)
                task.reference = null
            }
            handler = null
        } else {
            target = null
            // Removes this task's own pending message, since SdkCore queues the task itself as the
            // message callback.
            handler?.removeCallbacks(this)
            handler = null
        }
    }

    override fun isActive(): Boolean {
        return if (mode == 0) {
            (target as ManagerHolder<Runnable>).reference?.get() != null && handler != null
        } else {
            (target as? WeakReference<*>)?.get() != null
        }
    }

    override fun setHandler(c: SdkCore?) {
        handler = c
    }

    override fun run() {
        if (mode == 0) {
            val task = target as ManagerHolder<Runnable>
            task.reference?.get()?.run()
            // Clearing the reference after the run makes isActive false, so runAction does not
            // repeat the task.
            task.reference = null
            handler = null
        } else {
            handler = null
            with((target as? WeakReference<*>)?.get() as? MediationRequest) {
                this?.onRequestTimeout()
            }
            // With target cleared, a late isRequestOwnedBy call returns true for any request.
            target = null
        }
    }
}
