/*
 * Draws the first onboarding screen as one column: a header, an asset image with a drawable
 * overlay on top, a title, body text and a row of two buttons. Skip opens "tacohoSubsPtacoho" as
 * single-top, and Next pushes "tacohoOnboarding2Ptacoho", both through the activity's shared
 * navController. A DisposableEffect tied to the current lifecycle owner adds two observers: one
 * calls activity.hideSystemBars() on each resume, and the other is a GuideObserver built with 1.
 * Both are removed when the page leaves composition or the owner changes.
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
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import coil.compose.AsyncImage
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.ModelAssets
import org.landato.mansionhouse.R

/**
 * The activity is used only inside click and lifecycle callbacks, for its navController and
 * hideSystemBars(), never while composing.
 */
@Composable
fun OnboardingPage1(activity: MainActivity) {
    // Full-screen black backdrop drawn behind the content column
    Spacer(modifier = Modifier.fillMaxSize().background(Color.Black))
    // Children start at the left edge, but each Text still appears centered because it fills the
    // width and uses TextAlign.Center.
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

        // weight(1f) gives this Box whatever height is left after the fixed-size siblings are
        // measured, so the image area is what shrinks on short screens.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = "file:///android_asset/${
                    ModelAssets.modelAssetsOnboarding[0]
                }",
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // Drawn after the AsyncImage, so it sits on top; ContentScale.None keeps the drawable
            // at its own size, centered by Image's default alignment, instead of scaling it to the
            // box.
            Image(
                painter = painterResource(id = R.drawable.overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None,
            )
        }

        Spacer(modifier = Modifier.height(36.dp))
        // maxLines = 1 with Ellipsis cuts a long title to one line ending in an ellipsis, so its
        // height stays fixed.
        Text(
            text = stringResource(id = R.string.onboarding_title_1),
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
        // Capping the body at three lines bounds its height, which in turn bounds how much the
        // weighted image area above can lose.
        Text(
            text = stringResource(id = R.string.onboarding_body_1),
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
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // Both boxes use weight(1f), so the width left after the 30 dp spacer is split equally
            // between Skip and Next.
            Box(
                modifier = Modifier.weight(1f),
            ) {
                // launchSingleTop avoids pushing a second "tacohoSubsPtacoho" entry when that
                // route is already on top of the back stack, for example after a double tap.
                SecondaryButton(
                    stringResource(id = R.string.onboarding_skip),
                    { activity.navController.navigate("tacohoSubsPtacoho") { launchSingleTop = true } },
                    true,
                    10.dp,
                )
            }
            Spacer(modifier = Modifier.width(30.dp))
            Box(
                modifier = Modifier.weight(1f),
            ) {
                // No launchSingleTop here, so each tap pushes another "tacohoOnboarding2Ptacoho"
                // entry even if one is already on top.
                PrimaryButton(
                    stringResource(id = R.string.onboarding_next),
                    {
                        activity.navController.navigate(
                        "tacohoOnboarding2Ptacoho"
                    )
                    },
                    true,
                    10.dp,
                )
            }
        }
        Spacer(modifier = Modifier.height(46.dp))
    }
    // Read during composition because CompositionLocals cannot be accessed inside the effect
    // block.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner runs onDispose for the old observers first and then
    // registers fresh ones on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        // A lifecycle that is already RESUMED replays its events to a newly added observer, so
        // hideSystemBars() runs at registration and again each time the screen resumes.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                activity.hideSystemBars()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // The page's analytics observer reports it on creation.
        val pageObserver = GuideObserver(activity, 1)
        lifecycleOwner.lifecycle.addObserver(pageObserver)

        // Removing both on dispose keeps the lifecycle from holding the observers, and the
        // activity they capture, after the page leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(pageObserver)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
