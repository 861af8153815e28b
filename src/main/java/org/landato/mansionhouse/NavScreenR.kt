package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ArchiveScreen

/**
 * Returns navigation destination content that renders ArchiveScreen with the activity passed
 * unchanged.
 */
fun NavScreenR(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ArchiveScreen(activity = activity)
}
