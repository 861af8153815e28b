/*
 * Plain stand-in for a logging base class, named by a library branch of app.ui.composeview.ComposeHostView that nothing in the tree
 * reaches.
 */
package A2

open class AdLogger(level: Int)
