/*
 * Passes each layout call, with its scope, constraints and measurable unchanged, to one
 * ComposeRenderer that the host creates once.
 */
package app.ui.composeview

import A2.AdLogger

import H.c1_2
import H.e_2
import H.v_2

class ComposeHostView() : AdLogger(0) {
    /**
     * Created with the host, so every layout call goes to this same renderer instance.
     */
    val renderer = ComposeRenderer()

    fun layout(scope: e_2, constraints: c1_2, measurable: v_2.a_2) {
        renderer.execute(scope, constraints, measurable)
    }
}
