package app.onboarding

object NavigateLambda : (androidx.navigation.k_2) -> kotlin.Unit {
    @Override
    override fun invoke(builder: androidx.navigation.k_2) {
        // Same body as SingletonNavigateLambda.
        builder.launchSingleTop = true
    }
}
