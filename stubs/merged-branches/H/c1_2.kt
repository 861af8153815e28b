/*
 * Plain stand-in for layout constraints, named by a library branch of app.ui.composeview.ComposeHostView that nothing in the tree
 * reaches.
 */
package H

class c1_2
