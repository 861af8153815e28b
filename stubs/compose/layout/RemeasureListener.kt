/* Stand-in for Compose's RemeasurementModifier: told the node it can remeasure. */
package layout

import node.LayoutTreeNode

interface RemeasureListener {
    fun onRemeasureAvailable(node: LayoutTreeNode)
}
