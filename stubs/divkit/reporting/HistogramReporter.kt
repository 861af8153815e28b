/* Stand-in for DivKit's HistogramReporter, as a type. */
package reporting

class HistogramReporter
