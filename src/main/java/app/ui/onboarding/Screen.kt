package app.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.landato.mansionhouse.MainActivity

/**
 * The black backdrop every page draws first; its text is white.
 */
@Composable
fun ScreenBackground() {
    // Only the black fill, with no content. Callers compose it before their content so the content
    // lies on top.
    Spacer(modifier = Modifier.fillMaxSize().background(Color.Black))
}

/**
 * This and the names below draw the same backdrop and take no content.
 */
@Composable
fun OnboardingTheme() = ScreenBackground()

@Composable
fun OnboardingBackground() = ScreenBackground()

@Composable
fun ScreenSetup() = ScreenBackground()

@Composable
fun screenSetup() = ScreenBackground()

@Composable
fun ContentHeader() = ScreenBackground()

/**
 * Keeps the bottom 50 dp free for the banner, which StartupLoader lays over the content there.
 */
@Composable
fun AdSlot() {
    // Only reserves the space; nothing is drawn in it here.
    Spacer(modifier = Modifier.fillMaxWidth().height(50.dp))
}

/**
 * Each of these names reserves the same 50 dp slot.
 */
@Composable
fun AdBanner() = AdSlot()

@Composable
fun adBanner() = AdSlot()

@Composable
fun OnboardingPlaceholder() = AdSlot()

@Composable
fun showAd() = AdSlot()

@Composable
fun SectionTitle() = AdSlot()

/** The menu and update-page buttons are the outlined BorderedTextButton. */
@Composable
fun MenuButton(text: String, onClick: () -> Unit) = BorderedTextButton(text, onClick)

/**
 * The same defaults as PrimaryButton: enabled, with 40 dp padding.
 */
@Composable
fun OnboardingButton(text: String, action: () -> Unit, enabled: Boolean = true, horizontalPadding: Dp = 40.dp) =
    BorderedTextButton(text, action, enabled, horizontalPadding)

/** The title bar with its back button; titleBar(activity, title, composer, changed) draws it. */
@Composable
fun titleBar(activity: MainActivity, title: String) = titleBar(activity, title, currentComposer, 0)
