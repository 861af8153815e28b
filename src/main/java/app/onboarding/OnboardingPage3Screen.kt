/*
 * Draws the next onboarding page with the same layout as page 2: a header, a framed asset image,
 * four preview boxes, a title, a body text and a Next button. The image uses the entry at index 3
 * of the onboarding asset list in tacohoAtacoho.data. The dot box moves to the third slot, and the
 * title and body use the _4 strings. Next navigates through an inline lambda to
 * "tacohoOnboarding5Ptacoho". While composed, an ActivityLifecycleObserver built with the activity
 * and 1 is tied to the current lifecycle owner.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.image.UrlImage
import app.ui.onboarding.PreviewDotBox
import app.ui.onboarding.PreviewSmallBox
import app.ui.onboarding.BorderedTextButton
import app.ui.theme.scaledSp
import app.ui.theme.AppFontFamily

import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohoAtacoho
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

@Composable
fun OnboardingPage3Content(activity: MainActivity){
    // Emitted as a sibling of the column, so how the black fill and the content overlap is decided
    // by the caller's layout.
    Box(Modifier.fillMaxSize().background(Color.Black))

    Column (Modifier.fillMaxSize()) {

        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))

        Text(
            text = stringResource(R.string.onboarding_header),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(15f),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center
        )

        // The only weighted child, so it absorbs all the height the fixed-size items leave over
        // and shrinks first on small screens.
        Box (Modifier.fillMaxWidth().weight(1f)) {

            // Index 3 of the same asset list that page 2 reads at index 2. The entry is joined to
            // the asset URL prefix, so it must be an assets-relative path.
            UrlImage("file:///android_asset/" + tacohoAtacoho.data.modelAssetsOnboardingDtacohotacoho[3],
                null,
                Modifier.fillMaxSize()
            )

            // Later children of a Box draw on top, so this frame overlays the picture.
            // ContentScale.None leaves it unscaled and centred.
            Image(
                painterResource(R.mipmap.onboarding_frame),
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.None
            )
        }

        // The dot box is in the third of four slots here, one step further than on page 2.
        Row (Modifier.align(Alignment.CenterHorizontally)) {
            PreviewSmallBox()
            Spacer(Modifier.width(10.dp))
            PreviewSmallBox()
            Spacer(Modifier.width(10.dp))
            PreviewDotBox()
            Spacer(Modifier.width(10.dp))
            PreviewSmallBox()
        }

        Spacer(modifier = Modifier.height(30.dp))

        // Limited to one line with an ellipsis so a long title cannot push the body and button
        // down.
        Text(
            text = stringResource(R.string.onboarding_title_4),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(20f),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(10.dp))

        // At most three lines; anything longer ends with an ellipsis.
        Text(
            text = stringResource(R.string.onboarding_body_4),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            color = Color(0xFFE9E9E9),
            fontSize = scaledSp(16f),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        Spacer(modifier = Modifier.height(46.dp))

        Row (modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
            // The lambda captures the activity directly, unlike page 2's NavigateNextAction class.
            // A tap pushes "tacohoOnboarding5Ptacoho" onto the back stack.
            BorderedTextButton(
                stringResource(R.string.onboarding_next),
                { activity.navController.navigate("tacohoOnboarding5Ptacoho") },
                true,
                10.dp
            )
        }

        Spacer(modifier = Modifier.height(46.dp))
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Restarts only when the lifecycle owner changes. The old observer is removed in onDispose
    // before a fresh one is created for the new owner.
    DisposableEffect(lifecycleOwner) {


        // A different observer type from page 2's ModGuideObserver, though it is built with the
        // same arguments.
        val observer = ActivityLifecycleObserver(activity, 1)

        // A newly added observer receives events up to the lifecycle's current state, so it starts
        // in step with the page.
        lifecycleOwner.lifecycle.addObserver(observer)


        onDispose {
            // Detaches on leaving composition so the lifecycle no longer holds a reference to the
            // observer or its activity.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
