package app.onboarding

import androidx.navigation.NavOptionsBuilder

/**
 * A reusable navigation options block: a single copy of the route on top.
 */
object NavigateAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }

}
