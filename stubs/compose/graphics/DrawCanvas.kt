/* Compose's Canvas under the name the code uses. */
package graphics

typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
