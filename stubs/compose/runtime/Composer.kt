/* Compose's Composer under the name the code uses. */
package runtime

typealias Composer = androidx.compose.runtime.Composer
