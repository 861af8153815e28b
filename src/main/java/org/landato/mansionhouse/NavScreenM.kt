package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ReminderScreen

/**
 * Returns navigation destination content that renders ReminderScreen with the activity passed
 * unchanged.
 */
fun NavScreenM(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReminderScreen(activity = activity)
}
