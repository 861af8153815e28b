package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.AboutScreen

/**
 * Returns navigation destination content that renders AboutScreen with the activity passed
 * unchanged.
 */
fun NavScreenA(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AboutScreen(activity = activity)
}
