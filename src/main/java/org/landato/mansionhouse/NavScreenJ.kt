package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.OnboardingPage2Screen

/**
 * Returns navigation destination content that renders OnboardingPage2Screen with the activity
 * passed unchanged.
 */
fun NavScreenJ(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OnboardingPage2Screen(activity = activity)
}
