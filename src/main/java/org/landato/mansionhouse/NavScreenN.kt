package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ExportScreen

/**
 * Returns navigation destination content that renders ExportScreen with the activity passed
 * unchanged.
 */
fun NavScreenN(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ExportScreen(activity = activity)
}
