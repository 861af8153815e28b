package app.ui.onboarding

import H.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/*
 * The app's composables in the compiled form (composer and change flags passed by hand) that the
 * skins page calls them in.
 */

fun pageBackground(changed: Int, composer: Composer) = composer.runComposable { ScreenBackground() }

fun adBanner(changed: Int, composer: Composer) = composer.runComposable { AdSlot() }

/** Bits 2 and 3 of defaults leave enabled and horizontalPadding at their defaults. */
fun BorderedTextButton(
    text: String, onClick: () -> Unit, enabled: Boolean, horizontalPadding: Float,
    composer: Composer, changed: Int, defaults: Int,
) = composer.runComposable {
    // A set bit means the caller passed no value. Bit 4 makes enabled true, and bit 8 uses 40 dp
    // padding. For example, defaults 12 gives enabled true with 40 dp, and defaults 0 uses both
    // arguments.
    BorderedTextButton(
        text, onClick,
        enabled = defaults and 4 != 0 || enabled,
        horizontalPadding = if (defaults and 8 != 0) 40.dp else horizontalPadding.dp,
    )
}
