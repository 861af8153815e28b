/* Compose's SemanticsConfiguration.getOrNull under the name the code uses. */
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

object SemanticsPropertiesAndroid {
    fun <T> getOrNull(config: SemanticsNode.Config, key: SemanticsPropertyKey<T>): T? = config.configuration.getOrNull(key)
}
