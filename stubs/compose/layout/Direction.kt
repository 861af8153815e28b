/* Stand-in for Compose's LayoutDirection, under the name the code uses. */
package layout

enum class Direction { Ltr, Rtl }
