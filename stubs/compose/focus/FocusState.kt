/* Stand-in for Compose's FocusStateImpl (internal there), in its order: the first three are focused states. */
package focus

enum class FocusState { Active, ActiveParent, Captured, Inactive }
