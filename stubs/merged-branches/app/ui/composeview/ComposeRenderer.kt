/*
 * Plain stand-in for the renderer a Compose host view hands layout to, named by a library branch of app.ui.composeview.ComposeHostView that nothing in the tree
 * reaches.
 */
package app.ui.composeview

import H.c1_2
import H.e_2
import H.v_2

class ComposeRenderer {
    fun execute(scope: e_2, constraints: c1_2, measurable: v_2.a_2) {}
}
