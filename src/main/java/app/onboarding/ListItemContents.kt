/*
 * Empty, fixed-size placeholders for lazy list rows. Each is a lambda with a LazyItemScope
 * receiver, so it can be passed straight to item(content = ...); none draws anything, they only
 * reserve space.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ListItemContents {

    val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.height(20.dp)) {}
    }

    /**
     * Reserves a 20 by 20 dp square, while largeSpacerItem fixes only the height.
     */
    val firstRowItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.size(20.dp)) {}
    }

    val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.size(5.dp)) {}
    }

    /**
     * Draws no line, only an empty full-width strip 15 dp tall.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
    }

    val secondRowItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.height(20.dp)) {}
    }

}
