/*
 * Draws the second onboarding screen with the same header, asset image and overlay layout as the
 * first. Below these come a centered row of four circles, a title, body text and a single Next
 * button; there is no Skip button here. Next pushes "tacohoOnboarding3Ptacoho" on the activity's
 * navController. A DisposableEffect keyed on the lifecycle owner adds an observer that hides the
 * system bars on each resume and an AnalyticsLifecycleObserver built with 2, and it removes both
 * on dispose.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.components.HighlightedVectorCircle
import app.components.PrimaryButton
import app.components.VectorCircle
import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import coil.compose.AsyncImage
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.ModelAssets
import org.landato.mansionhouse.R

@Composable
fun OnboardingPage2(activity: MainActivity) {
    // Full-screen black backdrop drawn behind the content column
    Spacer(modifier = Modifier.fillMaxSize().background(Color.Black))
    // Start alignment applies to any child without its own alignment; the circle row overrides it
    // to stay centered.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))
        Text(
            text = stringResource(id = R.string.onboarding_header),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontWeight = FontWeight.Light,
                fontSize = scaledSp(15),
                fontFamily = AppFontFamily,
            ),
            color = Color.White,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
        )

        // Takes all height left over by the fixed-size rows below, so it is the part that shrinks
        // when space is tight.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Uses entry 1, so the collection needs at least two entries or this index throws
            // during composition.
            AsyncImage(
                model = "file:///android_asset/${ModelAssets.modelAssetsOnboarding[1]}",
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // Stacked above the loaded image at the drawable's own size rather than stretched to
            // the box.
            Image(
                painter = painterResource(id = R.drawable.overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None,
            )
        }

        // align(Alignment.CenterHorizontally) centers this row even though the column defaults to
        // Start.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // The first circle is the highlighted variant, followed by three plain ones, each
            // separated by 10 dp.
            HighlightedVectorCircle()
            Spacer(modifier = Modifier.width(10.dp))
            VectorCircle()
            Spacer(modifier = Modifier.width(10.dp))
            VectorCircle()
            Spacer(modifier = Modifier.width(10.dp))
            VectorCircle()
        }
        Spacer(modifier = Modifier.height(30.dp))
        // One line with an ellipsis keeps a long title from growing taller.
        Text(
            text = stringResource(id = R.string.onboarding_title_2),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = scaledSp(20),
                fontFamily = AppFontFamily,
            ),
            color = Color.White,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Capped at three lines so the body cannot take more height from the image area above.
        Text(
            text = stringResource(id = R.string.onboarding_body_2),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = scaledSp(16),
                fontFamily = AppFontFamily,
            ),
            color = Color(0xFFE9E9E9),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
        )
        Spacer(modifier = Modifier.height(46.dp))
        // The single button gets no weight, so its width is whatever PrimaryButton measures to,
        // inside 16 dp padding.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            PrimaryButton(
                stringResource(id = R.string.onboarding_next),
                {
                    // Navigates without launchSingleTop, so repeated taps can stack copies of
                    // "tacohoOnboarding3Ptacoho".
                    activity.navController.navigate(
                        "tacohoOnboarding3Ptacoho"
                    )
                },
                true,
                10.dp,
            )
        }
        Spacer(modifier = Modifier.height(46.dp))
    }
    // Captured outside the effect because CompositionLocals are read only during composition.
    val lifecycleOwner = LocalLifecycleOwner.current
    // A change of owner runs onDispose for the old registrations before adding fresh ones to the
    // new lifecycle.
    DisposableEffect(lifecycleOwner) {
        // Added to an already-resumed lifecycle, it receives onResume at once, so the bars are
        // hidden at registration and again after every return.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                activity.hideSystemBars()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // The page's analytics observer reports it on creation.
        val pageObserver = AnalyticsLifecycleObserver(activity, 2)
        // Shares the same lifecycle as the resume observer and receives only the activity and 2.
        lifecycleOwner.lifecycle.addObserver(pageObserver)

        // Both observers are removed together so neither outlives this page's composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(pageObserver)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
