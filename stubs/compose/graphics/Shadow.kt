/* Compose's Shadow under the name the code uses. */
package graphics

typealias Shadow = androidx.compose.ui.graphics.Shadow
