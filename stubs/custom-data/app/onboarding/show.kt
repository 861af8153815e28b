/*
 * Plain stand-in for the screen modes PurchaseOfferingListener rewrites in a stored entry.
 */
package app.onboarding

object show {
    const val ON_SCREEN = "\"ON_SCREEN\""
    const val ANCHOR_SCREEN = "\"ANCHOR_SCREEN\""
}
