package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ThemeScreen

/**
 * Returns navigation destination content that renders ThemeScreen with the activity passed
 * unchanged.
 */
fun NavScreenG(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ThemeScreen(activity = activity)
}
