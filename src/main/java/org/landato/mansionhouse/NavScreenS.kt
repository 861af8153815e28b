package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.LicenseScreen

/**
 * Returns navigation destination content that renders LicenseScreen with the activity passed
 * unchanged.
 */
fun NavScreenS(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LicenseScreen(activity = activity)
}
