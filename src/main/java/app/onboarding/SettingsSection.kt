/*
 * Builds a lazy-list item showing three titled paragraphs of guide text, white and centred in the
 * app font, followed by a button. The function is not itself composable: it returns a composable
 * lambda with a LazyItemScope receiver, so a caller places it as an item in a lazy list. The
 * activity passed in is captured by that lambda and only reaches the button's action when the item
 * composes.
 */
package app.onboarding

import org.landato.mansionhouse.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.landato.mansionhouse.MainActivity
import app.ui.onboarding.BorderedTextButton
import app.ui.theme.AppFontFamily
import ad.playback.ComposeNodeHelper

/**
 * Each call returns a fresh lambda bound to the given activity, and nothing is composed until the
 * list invokes it.
 */
fun SettingsSection(activity: MainActivity): @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.padding(20.dp)
    Column(modifier = modifier) {
        // Titles use size 26 bold and bodies use size 14. Every size goes through
        // ComposeNodeHelper.textSize instead of a literal sp, so any scaling it applies affects
        // all six texts here alike.
        Text(stringResource(R.string.guide_title_1), modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = ComposeNodeHelper.textSize(26f), fontWeight = FontWeight.Bold, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
        // Each 15 dp spacer separates a title from its body, and the same height separates one
        // section from the next, giving a uniform gap. The 20 dp padding on the column applies
        // around the whole block, not between items.
        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        Text(stringResource(R.string.guide_body_1), modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = ComposeNodeHelper.textSize(14f), fontStyle = FontStyle.Normal, fontFamily = AppFontFamily, textAlign = TextAlign.Center)

        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        Text(stringResource(R.string.guide_title_2), modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = ComposeNodeHelper.textSize(26f), fontWeight = FontWeight.Bold, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        Text(stringResource(R.string.guide_body_2), modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = ComposeNodeHelper.textSize(14f), fontStyle = FontStyle.Normal, fontFamily = AppFontFamily, textAlign = TextAlign.Center)

        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        Text(stringResource(R.string.guide_title_3), modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = ComposeNodeHelper.textSize(26f), fontWeight = FontWeight.Bold, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        Text(stringResource(R.string.guide_body_3), modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = ComposeNodeHelper.textSize(14f), fontStyle = FontStyle.Normal, fontFamily = AppFontFamily, textAlign = TextAlign.Center)


        // This spacer keeps the button 15 dp below the third body, the same gap used between every
        // other element.
        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        // The button comes last, after the third body text. ExitNavigationAction receives the
        // activity to act on when clicked.
        BorderedTextButton(stringResource(R.string.mod_guide_next), ExitNavigationAction(activity))
    }
}
