/*
 * Plain stand-in for a measure scope, named by a library branch of app.ui.composeview.ComposeHostView that nothing in the tree
 * reaches.
 */
package H

class e_2
