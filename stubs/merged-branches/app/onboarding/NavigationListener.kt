/*
 * Plain stand-in for a navigator with back stack state, named by a library branch of app.onboarding.LifecycleDisposable that nothing in the tree
 * reaches.
 */
package app.onboarding

import androidx.navigation.NavBackStackEntry

class NavigationListener {
    fun state() = State()

    class State {
        fun markComplete(entry: NavBackStackEntry) {}
    }
}
