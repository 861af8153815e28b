package app.onboarding

object SingletonNavigateLambda : (androidx.navigation.k_2) -> kotlin.Unit {
    @Override
    override fun invoke(builder: androidx.navigation.k_2) {
        // NavigateLambda has the same body.
        builder.launchSingleTop = true
    }
}
