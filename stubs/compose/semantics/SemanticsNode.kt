/*
 * Stand-in for Compose's SemanticsNode with the internals the code reads (getChildren(Boolean,
 * Boolean), config.props, findCoordinator), over the real node.
 */
package semantics

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

class SemanticsNode(val node: androidx.compose.ui.semantics.SemanticsNode) {
    val config = Config(node.config)

    /**
     * Both flags are ignored; Compose's getChildren filters by them.
     */
    fun getChildren(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean): List<SemanticsNode> =
        node.children.map(::SemanticsNode)

    fun findCoordinator(): LayoutCoordinates? = node.layoutInfo.coordinates.takeIf { it.isAttached }

    class Config(val configuration: SemanticsConfiguration) {
        val props = Props()

        inner class Props {
            fun containsKey(key: SemanticsPropertyKey<*>): Boolean = configuration.contains(key)
        }
    }
}
