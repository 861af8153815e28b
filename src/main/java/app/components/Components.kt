package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.onboarding.BorderedTextButton
import app.ui.onboarding.PreviewDotBox
import app.ui.onboarding.PreviewSmallBox

/** The onboarding buttons and page dots under the names the first two pages import them by. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true, horizontalPadding: Dp = 40.dp) =
    BorderedTextButton(text, onClick, enabled, horizontalPadding)

/**
 * Draws exactly what PrimaryButton draws, with the same enabled and 40 dp defaults.
 */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true, horizontalPadding: Dp = 40.dp) =
    BorderedTextButton(text, onClick, enabled, horizontalPadding)

/**
 * The page dots: the highlighted one is PreviewDotBox, the plain one PreviewSmallBox.
 */
@Composable
fun HighlightedVectorCircle() = PreviewDotBox()

@Composable
fun VectorCircle() = PreviewSmallBox()
