/*
 * Draws a fixed 6×6 dp grey-green square with a 3dp corner radius, half its side, so it renders as
 * a circle. It takes no parameters.
 */
package app.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PreviewSmallBox() {
    Box(
        modifier = Modifier
            .width(6.dp)
            .height(6.dp)
            .background(Color(0xFF9BB0A5), RoundedCornerShape(3.dp))
    )
}
