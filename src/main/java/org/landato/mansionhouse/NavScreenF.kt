package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ScoreScreen

/**
 * Returns navigation destination content that renders ScoreScreen with the activity passed
 * unchanged.
 */
fun NavScreenF(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ScoreScreen(activity = activity)
}
