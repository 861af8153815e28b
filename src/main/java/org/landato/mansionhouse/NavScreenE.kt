package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.HelpScreen

/**
 * Returns navigation destination content that renders HelpScreen with the activity passed
 * unchanged.
 */
fun NavScreenE(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HelpScreen(activity = activity)
}
