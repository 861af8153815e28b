/*
 * Draws a full-width button outlined in white with 10dp rounded corners. Its bold white label is
 * centered and sized through scaledSp. The caller's onClick runs on a tap anywhere inside the
 * outline.
 */
package app.ui.onboarding

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp

@Composable
fun BorderedTextButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    horizontalPadding: Dp = 40.dp
) {
    // The modifier order matters. clip comes before clickable, so the press ripple stays inside
    // the rounded corners. padding comes after clickable, so the padded area can still be tapped.
    // Because heightIn comes before padding, the 45dp minimum includes the 10dp top and bottom
    // padding. The enabled flag only gates clicks; the colors stay the same either way.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(
                2.dp,
                Color.White,
                RoundedCornerShape(10.dp)
            )
            .clickable(enabled = enabled) { onClick() }
            .heightIn(min = 45.dp)
            .padding(horizontal = horizontalPadding, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = scaledSp(22),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
