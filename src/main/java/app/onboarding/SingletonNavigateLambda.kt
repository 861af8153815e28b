/*
 * A navigation options block that sets launchSingleTop to true, so the top destination is reused
 * rather than duplicated.
 */
package app.onboarding

import androidx.navigation.NavOptionsBuilder

object SingletonNavigateLambda : (NavOptionsBuilder) -> kotlin.Unit {
    @Override
    override fun invoke(builder: NavOptionsBuilder) {
        // NavigateLambda has the same body.
        builder.launchSingleTop = true
    }
}
