package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The theme helpers under the names the onboarding pages and guide import them by. */
val appFontFamily get() = app.ui.theme.AppFontFamily

@Composable
fun dpToSp(size: Dp) = app.ui.theme.scaledSp(size.value)
