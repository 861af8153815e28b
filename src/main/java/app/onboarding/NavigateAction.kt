package app.onboarding

import androidx.navigation.NavOptionsBuilder

/**
 * A reusable navigation options block; it only calls a() on the builder.
 */
object NavigateAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }

}
