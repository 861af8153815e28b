package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ShareScreen

/**
 * Returns navigation destination content that renders ShareScreen with the activity passed
 * unchanged.
 */
fun NavScreenP(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ShareScreen(activity = activity)
}
