package app.ui.theme

import H.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit

/*
 * ThemeTextSize in the compiled form (composer passed by hand) that the guide and skins pages call.
 */

fun ThemeTextSize.resolve(value: Float, composer: Composer): TextUnit = composer.runComposable { scaledSp(value) }

/**
 * Takes Int where resolve takes Float. Both end in scaledSp, so 14 and 14f give the same size.
 */
fun ThemeTextSize.textSize(value: Int, composer: Composer): TextUnit = composer.runComposable { scaledSp(value) }
