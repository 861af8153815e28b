package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.AccountScreen

/**
 * Returns navigation destination content that renders AccountScreen with the activity passed
 * unchanged.
 */
fun NavScreenO(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AccountScreen(activity = activity)
}
