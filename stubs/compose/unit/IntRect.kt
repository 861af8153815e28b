/* Compose's IntRect under the name the code uses. */
package unit

typealias IntRect = androidx.compose.ui.unit.IntRect
