/* Stand-in for Compose's internal LayoutNode as a Remeasurement: counts the remeasures it was asked for. */
package node

import layout.Remeasurer

open class LayoutTreeNode : Remeasurer {
    var remeasureRequests = 0
        private set

    /**
     * This stub only counts the request, unlike a real layout node, which measures again.
     */
    override fun remeasure() {
        remeasureRequests++
    }
}
