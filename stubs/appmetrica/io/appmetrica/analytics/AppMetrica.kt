/*
 * Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics.AppMetrica): no events leave
 * the machine. Each reported event is logged and recorded by name, in order, where a test can read
 * it (events).
 */
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import android.util.Log

object AppMetrica {
    private val reported = mutableListOf<String>()
    private var apiKey: String? = null

    /** The names of the events reported so far, oldest first. */
    @JvmStatic
    val events: List<String>
        get() = synchronized(reported) { reported.toList() }

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        require(config.apiKey.isNotBlank()) { "Invalid API key" }
        apiKey = config.apiKey
        Log.i("AppMetrica", "activated for ${context.packageName}")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        check(apiKey != null) { "AppMetrica is not activated" }
        Log.i("AppMetrica", "activity auto tracking for ${application.packageName}")
    }

    @JvmStatic
    fun reportEvent(eventName: String) {
        Log.i("AppMetrica", "event $eventName")
        synchronized(reported) { reported.add(eventName) }
    }
}
