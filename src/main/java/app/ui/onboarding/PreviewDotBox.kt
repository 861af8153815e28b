/*
 * Draws a fixed 28×6 dp green bar. Its 3dp corner radius is half the height, so both short ends
 * are fully rounded. It takes no parameters.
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
fun PreviewDotBox() {
    Box(
        modifier = Modifier
            .width(28.dp)
            .height(6.dp)
            .background(Color(0xFF1E9269), RoundedCornerShape(3.dp))
    )
}
