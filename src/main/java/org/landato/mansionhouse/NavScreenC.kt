package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ProfileScreen

/**
 * Returns navigation destination content that renders ProfileScreen with the activity passed
 * unchanged.
 */
fun NavScreenC(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ProfileScreen(activity = activity)
}
