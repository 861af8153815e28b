package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.SupportScreen

/**
 * Returns navigation destination content that renders SupportScreen with the activity passed
 * unchanged.
 */
fun NavScreenQ(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SupportScreen(activity = activity)
}
