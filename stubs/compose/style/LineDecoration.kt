/* Compose's TextDecoration under the name the code uses. */
package style

typealias LineDecoration = androidx.compose.ui.text.style.TextDecoration
