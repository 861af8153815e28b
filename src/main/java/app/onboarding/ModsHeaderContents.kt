/*
 * Holds one list header item: an empty box that reserves 20 dp of height, for use with
 * item(content = ...).
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ModsHeaderContents {

    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.height(20.dp)) {}
    }

}
