package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.SearchScreen

/**
 * Returns navigation destination content that renders SearchScreen with the activity passed
 * unchanged.
 */
fun NavScreenD(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SearchScreen(activity = activity)
}
