/*
 * Keeps ready-made empty composables that can be passed as lazy-list item content to add fixed
 * space. They are shared vals, so every list reuses the same lambdas. Each one draws nothing and
 * differs from the others only in the size it takes up.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItems {
    /**
     * A 20 dp tall empty box, the same as buttonItem; it adds height only and no width.
     */
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.height(20.dp),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {

        }
    }
    /**
     * Sets only a width of 20 dp, so it adds space along a row rather than down a column.
     */
    val contentItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.width(20.dp),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {

        }
    }
    /**
     * Like contentItem, but the gap is only 5 dp wide.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.width(5.dp),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {

        }
    }
    /**
     * The only item that uses Spacer instead of an empty Box.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxSize().height(15.dp))
    }
    val buttonItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.height(20.dp),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {

        }
    }
}
