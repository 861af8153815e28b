package components

import androidx.compose.runtime.Composable
import app.ui.onboarding.AdSlot
import app.ui.onboarding.titleBar
import org.landato.mansionhouse.MainActivity

/** The page parts under the names the guide and mod guide pages import them by. */
@Composable
fun ScreenBackground() = app.ui.onboarding.ScreenBackground()

/**
 * Forwards to AdSlot with no check of its own; the names stay because the pages import them.
 */
@Composable
fun AdsBannerIfEnabled() = AdSlot()

@Composable
fun ModsTitleBar(activity: MainActivity, title: String) = titleBar(activity, title)
