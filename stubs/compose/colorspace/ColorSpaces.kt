/* Compose's ColorSpaces under the names the code uses. */
package colorspace

object ColorSpaces {
    val srgb = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
}
