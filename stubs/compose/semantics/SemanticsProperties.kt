/* Compose's SemanticsProperties under the names the code uses: invisible is Disabled, scrollRange the vertical scroll range. */
package semantics

object SemanticsProperties {
    val invisible = androidx.compose.ui.semantics.SemanticsProperties.Disabled
    val scrollRange = androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
}
