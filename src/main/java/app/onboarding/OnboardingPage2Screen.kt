/*
 * Draws one onboarding page as a single column: a header, an asset image with a frame drawn over
 * it, a row of four small preview boxes, a title, a body text and a Next button. The image path
 * comes from tacohoAtacoho.data, using the entry at index 2 of its onboarding asset list. The Next
 * button gets a NavigateNextAction, which moves to the "tacohoOnboarding4Ptacoho" route. While the
 * page is in composition, a ModGuideObserver built with the activity and 1 is attached to the
 * current lifecycle owner, and it is removed again on disposal.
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
fun OnboardingPage2Content(activity: MainActivity){
    // The black box and the column below are emitted as siblings with no wrapper. Whether the
    // column draws over the black fill therefore depends on the layout of whoever calls this
    // function.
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

        // Weight 1 gives the image area whatever height is left after the fixed spacers, texts,
        // box row and button are measured. On a short screen the picture shrinks instead of
        // pushing the button off the bottom.
        Box (Modifier.fillMaxWidth().weight(1f)) {

                // The entry at index 2 is appended to the standard Android asset URL prefix, so it
                // must be a path relative to the app's assets folder.
                UrlImage("file:///android_asset/" + tacohoAtacoho.data.modelAssetsOnboardingDtacohotacoho[2],
                    null,
                    Modifier.fillMaxSize()
                )

                // Drawn after the asset image, so the frame sits on top of it. ContentScale.None
                // keeps the frame at its own size, centred by Image's default alignment, instead
                // of stretching it to the box.
                Image(
                    painterResource(R.mipmap.onboarding_frame),
                    null,
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.None
                )
        }

        // Four slots with the dot box second. Page 3 puts it third, so keep the count and order in
        // step across the pages.
        Row (Modifier.align(Alignment.CenterHorizontally)) {
            PreviewSmallBox()
            Spacer(Modifier.width(10.dp))
            PreviewDotBox()
            Spacer(Modifier.width(10.dp))
            PreviewSmallBox()
            Spacer(Modifier.width(10.dp))
            PreviewSmallBox()
        }

        Spacer(modifier = Modifier.height(30.dp))

        // One line with an ellipsis, so a long translated title is cut off instead of wrapping and
        // shifting everything below it.
        Text(
            text = stringResource(R.string.onboarding_title_3),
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

        // The body is capped at three lines in the same way.
        Text(
            text = stringResource(R.string.onboarding_body_3),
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
            // The action is passed as a NavigateNextAction instance, not as a lambda literal.
            BorderedTextButton(
                stringResource(R.string.onboarding_next),
                NavigateNextAction(activity),
                true,
                10.dp
            )
        }

        Spacer(modifier = Modifier.height(46.dp))
    }

    // Read during composition so the effect below is keyed to the owner that actually hosts this
    // page.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner: if it changes, onDispose removes the old observer before a new one is
    // added, so this effect never leaves two observers attached.
    DisposableEffect(lifecycleOwner) {


        val observer = ModGuideObserver(activity, 1)

        // addObserver delivers catch-up events up to the lifecycle's current state, so the
        // observer learns the page's state right away.
        lifecycleOwner.lifecycle.addObserver(observer)


        onDispose {
            // Removing the observer when the page leaves composition stops the lifecycle from
            // keeping it, and the activity it references, alive.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Implements the function type so it can be passed wherever a () -> Unit click handler is
 * expected. Each call pushes the next onboarding route onto the back stack.
 */
internal class NavigateNextAction(private val activity: MainActivity): () -> Unit{
    override fun invoke() { activity.navController.navigate("tacohoOnboarding4Ptacoho") }
}
