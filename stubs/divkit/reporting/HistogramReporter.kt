/* Stand-in for DivKit's HistogramReporter: records named durations. */
package reporting

class HistogramReporter {
    val recorded = LinkedHashMap<String, Long>()

    fun reportDuration(name: String, durationMs: Long) {
        recorded[name] = durationMs
    }
}
