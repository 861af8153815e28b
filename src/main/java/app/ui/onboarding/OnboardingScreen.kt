/*
 * Builds the onboarding page from top to bottom: a back tap target at the trailing edge, a hero
 * asset image under an overlay, a headline, five icon-led feature lines, a continue button and a
 * one-line help link. The caller handles navigation through onBack and onContinue. The help link
 * instead launches its own view intent through the passed activity.
 */
package app.ui.onboarding

import app.components.PrimaryButton

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp

import coil.compose.AsyncImage

import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohoAtacoho

/**
 * Renders one feature line: a fixed seat icon, a 10dp gap, then the text in white at 0xCC alpha
 * (about 80% opacity), left-aligned and inset 16dp from each side.
 */
@Composable
fun SectionTitle(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.event_seat_24px),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            color = Color(0xCCFFFFFF),
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * price defaults to tacohoAtacoho.defaultPrice and is used only in the timed-confirmation line.
 * activity is needed only to launch the help link.
 */
@Composable
fun OnboardingScreen(
    activity: MainActivity,
    price: String = tacohoAtacoho.defaultPrice,
    onBack: () -> Unit,
    onContinue: () -> Unit
) {
    // Black backdrop drawn behind the content column
    Box(modifier = Modifier.fillMaxSize().background(Color.Black))
    // Every child except the hero box has a fixed or content-based height. The hero's weight(1f)
    // takes whatever height is left, so on a shorter screen only the image shrinks.
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))

        // --- Back button ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // The weighted spacer takes all free width, which pushes the 35dp back target to the
            // trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .width(35.dp)
                    .height(35.dp)
                    .clickable { onBack() }
            ) {
                // Crop fills the 35dp square, and the tint recolors the drawable, so the asset's
                // own colors are not shown.
                Image(
                    painter = painterResource(R.drawable.img),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Color(0xFF9BB0A5))
                )
            }
        }

        // --- Hero image ---
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            AsyncImage(
                model = "file:///android_asset/" + tacohoAtacoho.config.modelAssetsOnboardingDtacohotacoho[5],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The overlay is drawn second in the Box, so it sits on top of the loaded image. Both
            // crop to the same full area, so they line up.
            Image(
                painter = painterResource(R.drawable.onboarding_overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Boxes with only a height act as vertical gaps between sections.
        Box(modifier = Modifier.height(36.dp))

        Text(
            text = stringResource(R.string.lbGesterGrid),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = Color.White,
            fontSize = scaledSp(25),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center
        )

        Box(modifier = Modifier.height(15.dp))

        // --- Section titles ---
        SectionTitle(stringResource(R.string.lbAPP_ONBOARD_TextSpeak))
        Box(modifier = Modifier.height(8.dp))
        SectionTitle(stringResource(R.string.lbAPP_ONBOARD_TextInput))
        Box(modifier = Modifier.height(8.dp))
        SectionTitle(stringResource(R.string.lbAPP_ONBOARD_MoreGesters))
        Box(modifier = Modifier.height(8.dp))
        SectionTitle(stringResource(R.string.lbAPP_ONBOARD_Notifications))
        Box(modifier = Modifier.height(8.dp))
        // The __PRICE__ token in the string resource is replaced with price. For example, 'then
        // __PRICE__' with price '4.99' becomes 'then 4.99'. If the token is missing, the text is
        // shown unchanged.
        SectionTitle(
            stringResource(R.string.lbAPP_ONBOARD_TimedConfirmation).replace(
                "__PRICE__",
                price
            )
        )

        Box(modifier = Modifier.height(46.dp))

        // --- Continue button ---
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
            PrimaryButton(
                stringResource(R.string.lbAPP_ONBOARD_Continue),
                { onContinue() },
                true,
                10.dp
            )
        }

        // --- Help link ---
        Box(
            modifier = Modifier.height(46.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The two padding calls stack to 32dp on each side horizontally and 16dp vertically.
            // Because clickable follows them, only the inner text area responds to taps. maxLines
            // = 1 with Ellipsis cuts off a long label instead of wrapping it.
            Text(
                text = stringResource(R.string.lbAPP_ONBOARD_Help),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .padding(16.dp)
                    .clickable {
                        // The URL comes from the help_url string resource and is opened with
                        // ACTION_VIEW, so the system picks the installed app that shows it.
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.help_url)))
                        )
                    },
                color = Color(0xCCFFFFFF),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
