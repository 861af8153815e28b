package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.LanguageScreen

/**
 * Returns navigation destination content that renders LanguageScreen with the activity passed
 * unchanged.
 */
fun NavScreenK(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LanguageScreen(activity = activity)
}
