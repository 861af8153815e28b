/*
 * List item that shows a mod in a full-width horizontal row 109 dp high.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.landato.mansionhouse.tacohomodel.tacohoMod

@Composable
fun LazyItemScope.ModButtonItem(mod: tacohoMod) {
    // ModsRowContent(mod) yields a function that is applied to the row's LazyListScope to add its
    // items.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(109.dp),
        content = {
            ModsRowContent(mod)(this)
        }
    )
}
