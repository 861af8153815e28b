/* Stand-in for Compose's private SemanticsNode.isVisible of scroll capture: placed and not invisible to the user. */
package platform

import androidx.compose.ui.ExperimentalComposeUiApi
import semantics.SemanticsNode

object SemanticsUtils {
    @OptIn(ExperimentalComposeUiApi::class)
    fun isVisible(node: SemanticsNode): Boolean =
        node.node.layoutInfo.isPlaced &&
            !node.node.config.contains(androidx.compose.ui.semantics.SemanticsProperties.InvisibleToUser)
}
