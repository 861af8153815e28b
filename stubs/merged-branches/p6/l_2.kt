/*
 * Plain stand-in for a timer, named by a library branch of app.onboarding.DispatchingAction that nothing in the tree
 * reaches.
 */
package p6

class l_2 {
    var g = 0L

    companion object {
        @JvmStatic
        fun m(timer: l_2) = timer
    }
}
