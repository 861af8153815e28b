/* Compose's SemanticsActions under the names the code uses. */
package semantics

object SemanticsActions {
    val scrollBy = androidx.compose.ui.semantics.SemanticsActions.ScrollBy
}
