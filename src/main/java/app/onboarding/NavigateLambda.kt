package app.onboarding

object NavigateLambda : (androidx.navigation.k_2) -> kotlin.Unit {
    @Override
    override fun invoke(builder: androidx.navigation.k_2) {
        // Same body as SingletonNavigateLambda: the builder goes straight to k_2.a.
        builder.launchSingleTop = true
    }
}
