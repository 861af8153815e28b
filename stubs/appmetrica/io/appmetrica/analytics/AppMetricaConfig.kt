/*
 * Stand-in for AppMetrica's activation settings (io.appmetrica.analytics.AppMetricaConfig): the API
 * key only.
 */
package io.appmetrica.analytics

class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
