/*
 * A navigation options block that sets launchSingleTop, so a destination already on top is not
 * stacked again.
 */
package app.onboarding

import androidx.navigation.NavOptionsBuilder

object NavigateLambda : (NavOptionsBuilder) -> kotlin.Unit {
    @Override
    override fun invoke(builder: NavOptionsBuilder) {
        // Same body as SingletonNavigateLambda.
        builder.launchSingleTop = true
    }
}
