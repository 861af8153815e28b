package com.velvovik.mediation

import com.velvovik.internal.content.ContentWrapper
import java.util.concurrent.Callable

/**
 * Async main action by mediation adapter.
 *
 * @param agent Reference to the mediation version of the SDK object that this item belongs to
 * @param actionType Number of action for identification
 * @param payload Special object with additional payload for the action. You can use `ContentWrapper` object here.
 * @param cause The cause of the exception, required by the action if exists
 */
class ContentAction(
    val agent: MediationAdBase,
    val actionType: Byte,
    val payload: Any? = null,
    val cause: Throwable? = null
) : Runnable, Callable<Any?> {

    override fun call(): Boolean {
        val payload = payload
        // Action 22 needs a payload; otherwise nothing is destroyed and false is returned.
        return if (actionType.toInt() == 22 && payload != null) {
            agent.onDestroyMainThread(payload)
            true
        } else false
    }

    override fun run() {
        val actionType = actionType.toInt()
        try {
            // Only action 0 uses neither payload nor cause; unknown action types do nothing.
            // Action 22 destroys its payload through call().
            if (actionType == 0) {
                agent.onRequestSuccess()
            } else {
                val payload = payload
                if (actionType == 4) {
                    (payload as ContentWrapper).onAdStart(agent)
                } else if (actionType == 11) {
                    agent.onRequestMainThread()
                } else if (actionType == 22) {
                    call()
                } else if (actionType == 12) {
                    (payload as ContentWrapper).onShowFailed(
                        agent,
                        cause as Throwable
                    )
                }
            }
        } catch (e: Throwable) {
            if (actionType == 11) {
                // A failed main thread request is reported as a load failure
                try {
                    // A failed main thread request also pauses further requests for 360_000 ms,
                    // which is six minutes.
                    agent.onAdFailedToLoad(e.toString(), 0, 360_000)
                } catch (ie: Throwable) {
                    // A failure while reporting the load failure is only logged, so run never
                    // throws.
                    agent.warning("Action $actionType exception: $ie")
                }
            } else {
                agent.warning("Action $actionType exception: $e")
            }
        }
    }

}
