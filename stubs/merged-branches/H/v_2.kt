/*
 * Plain stand-in for a measurable, named by a library branch of app.ui.composeview.ComposeHostView that nothing in the tree
 * reaches.
 */
package H

class v_2 {
    class a_2
}
