/*
 * Plain stand-in for a transition state, named by a library branch of app.onboarding.DispatchingAction that nothing in the tree
 * reaches.
 */
package t

import androidx.compose.runtime.State

class D_2 {
    class Transition(val l: State<Number>)

    var e: Transition? = null
    var f = 0L
}
