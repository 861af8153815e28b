/* Stand-in for Compose's Remeasurement: asks a layout node to measure again. */
package layout

interface Remeasurer {
    fun remeasure()
}
