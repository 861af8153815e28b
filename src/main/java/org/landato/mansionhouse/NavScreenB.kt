package org.landato.mansionhouse

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.FeedScreen

/**
 * Returns navigation destination content that renders FeedScreen with the activity passed
 * unchanged.
 */
fun NavScreenB(activity: MainActivity): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FeedScreen(activity = activity)
}
