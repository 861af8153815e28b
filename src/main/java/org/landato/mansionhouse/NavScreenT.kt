package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.CreditsScreen

/**
 * Returns navigation destination content that renders CreditsScreen with the activity passed
 * unchanged.
 */
fun NavScreenT(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CreditsScreen(activity = activity)
}
