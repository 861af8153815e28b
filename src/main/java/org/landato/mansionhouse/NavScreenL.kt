package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.OnboardingPage3Screen

/**
 * Returns navigation destination content that renders OnboardingPage3Screen with the activity
 * passed unchanged.
 */
fun NavScreenL(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OnboardingPage3Screen(activity = activity)
}
