/*
 * Holds a twelve-color palette, each color in its own Compose mutable state so that reads during
 * composition are tracked. The constructor values only seed those states, and every property is a
 * read-only val, so nothing in the class changes a color after construction.
 */
package theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Parameters share names with the properties below, and inside each initializer the name refers to
 * the parameter, which becomes the state's starting value.
 */
class Colors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color
) {
    /**
     * The imported getValue delegate returns the state's current value on each access.
     */
    val primary by mutableStateOf(primary)

    val primaryVariant by mutableStateOf(primaryVariant)

    val secondary by mutableStateOf(secondary)

    val secondaryVariant by mutableStateOf(secondaryVariant)

    val background by mutableStateOf(background)

    val surface by mutableStateOf(surface)

    val error by mutableStateOf(error)

    val onPrimary by mutableStateOf(onPrimary)

    val onSecondary by mutableStateOf(onSecondary)

    val onBackground by mutableStateOf(onBackground)

    val onSurface by mutableStateOf(onSurface)

    val onError by mutableStateOf(onError)

    // Always starts as a light palette
    val isLight by mutableStateOf(true)

    /**
     * Reads every property to build the text, so a call during composition reads all thirteen
     * states.
     */
    override fun toString(): String =
        "Colors(primary=$primary, primaryVariant=$primaryVariant, secondary=$secondary, " +
                "secondaryVariant=$secondaryVariant, background=$background, surface=$surface, " +
                "error=$error, onPrimary=$onPrimary, onSecondary=$onSecondary, " +
                "onBackground=$onBackground, onSurface=$onSurface, onError=$onError, " +
                "isLight=$isLight)"
}
