package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.OnboardingPage2

/**
 * Returns navigation destination content that renders OnboardingPage2 with the activity passed
 * unchanged.
 */
fun NavScreenI(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OnboardingPage2(activity = activity)
}
