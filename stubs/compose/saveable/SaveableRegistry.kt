/* Stand-in for Compose's SaveableStateRegistry, under the name the code uses. */
package saveable

typealias SaveableRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
