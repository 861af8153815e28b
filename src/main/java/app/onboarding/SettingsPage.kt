/*
 * Draws the settings screen: a title, an info text and two bordered buttons, one opening the link
 * in tacoho_privurl and one clearing a stored flag before navigating to the loading route. While
 * the page is composed, a SettingsPageObserver is attached to the current lifecycle owner, and
 * ObserverRemover is returned as the effect's disposal result.
 */
package app.onboarding

import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import app.ui.onboarding.ScreenBackground
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import app.ui.onboarding.BorderedTextButton

@Composable
fun SettingsPage(activity: MainActivity) {
    ScreenBackground()
    // Content is centred vertically with 20dp side padding, and 15dp spacers separate the title,
    // the text and the buttons.
    Column( modifier = Modifier
        .fillMaxWidth()
        .padding(20.dp, 0.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier
            .height(15.dp))

        Text(
            text = stringResource(R.string.tacoho_options), modifier = Modifier.Companion.fillMaxWidth(), fontFamily = AppFontFamily, fontWeight = FontWeight.Companion.Bold, fontSize = scaledSp(26f), color = Color.White, textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.Companion.height(15.dp))

        Text(
            text = stringResource(R.string.tacoho_settings_info),
            modifier = Modifier.fillMaxWidth(),
            fontSize = scaledSp(22f),
            fontFamily = AppFontFamily,
            fontStyle = FontStyle.Normal,
            color = Color.White,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.Companion.height(15.dp))

        // Opens the link stored in resources
        BorderedTextButton(stringResource(R.string.tacoho_settings_pol), {
            // ACTION_VIEW lets the system pick an app for the parsed Uri; the string comes from
            // activity.getString because the click lambda is not composable, so stringResource
            // cannot be called there.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.tacoho_privurl))
                )
            )
        })

        Spacer(modifier = Modifier.Companion.height(15.dp))
        // Clears the stored flag, then opens the loading route
        BorderedTextButton(stringResource(R.string.tacoho_settings_sub), {
            // commit() writes synchronously, so tacoho_IS_PP_SHOW is already false on disk before
            // navigate switches routes.
            val s = activity.getSharedPreferences("", 0).edit()
            s.putBoolean("tacoho_IS_PP_SHOW", false)
            s.commit()
            activity.navController.navigate("tacohoLoadPtacoho", NavOptionsActions.NAVIGATE)
        })
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner: if the owner changes, the old effect is disposed and a new observer
    // is added; the returned ObserverRemover is what Compose disposes.
    DisposableEffect(lifecycleOwner) {
        val observer = SettingsPageObserver(activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserverRemover(0, lifecycleOwner, observer)
    }
}
