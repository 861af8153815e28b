package com.cleversolutions.ads

/** Called once a manager's initialization ends; `error` is null on success. */
fun interface EventListener {
    fun onEvent(event: EventData)
}

/**
 * error is message under a second name; null means success.
 */
class EventData(val message: String?, val manager: MediationManager) {
    val error: String?
        get() = message
}
