package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.OnboardingPage1

/**
 * Returns navigation destination content that renders OnboardingPage1 with the activity passed
 * unchanged.
 */
fun NavScreenH(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OnboardingPage1(activity = activity)
}
