/*
 * Draws one lazy-list row for a download: the mod's description as centered white text, a 15 dp
 * gap, then a bordered button that shows the progress. The description comes from mod, and the
 * button label is rebuilt from the progress state each time the item composes.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoMod
import app.ui.onboarding.BorderedTextButton
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextSize

/**
 * The caller owns progress; when it writes a new value, the label here recomposes with it.
 */
class DownloadProgressItem(val mod: tacohoMod, val progress: MutableState<Int>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // Only horizontal padding is applied, so consecutive items sit flush vertically.
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val description = mod.description
            Text(
                text = description,
                modifier = Modifier.fillMaxSize(),
                color = Color.White,
                fontSize = ThemeTextSize(14),
                fontStyle = FontStyle.Normal,
                fontFamily = ThemeColors.fontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.fillMaxSize().height(15.dp))
            val path = EmptyLambda
            // With progress 42 the label is the tacoho_progress string, a space, then "42%"; the
            // value is not clamped, so any Int, negative or above 100, appears as given.
            val btnText = stringResource(R.string.tacoho_progress) + " " + progress.value + "%"
            BorderedTextButton(btnText, path, true)
        }
    }
}
