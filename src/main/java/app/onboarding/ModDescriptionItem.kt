/*
 * List item for the mod page: the mod's description centred in white, then an install button that
 * navigates to the downloading screen through OpenDownloadAction.
 */
package app.onboarding

import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.ui.onboarding.BorderedTextButton
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoMod

@Composable
fun LazyItemScope.ModDescriptionItem(mod: tacohoMod, activity: MainActivity) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text fills the row width so the centre alignment applies across the whole 20 dp
        // padded column.
        Text(
            text = mod.description,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = scaledSp(14),
            fontStyle = FontStyle.Normal,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
        )

        // 15 dp gap, the same spacing CollectionListItem uses between its buttons.
        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
        // The label comes from string resources, and a new OpenDownloadAction is built on each
        // composition; it only needs the activity for its NavController.
        BorderedTextButton(
            text = stringResource(R.string.modDetailPageInstallButtonLabel),
            onClick = OpenDownloadAction(activity),
        )
    }
}
