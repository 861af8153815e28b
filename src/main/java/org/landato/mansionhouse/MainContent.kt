/*
 * Builds the app's whole navigation graph: a NavHost whose plain string routes each map to one
 * screen composable, and every screen gets the same MainActivity. The controller is handed to the
 * activity during composition, so code holding the activity can switch between these routes. No
 * route declares arguments, so screens get their input through the activity rather than the back
 * stack entry.
 */
package org.landato.mansionhouse

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.landato.mansionhouse.ModDownloadingRouteContent
import org.landato.mansionhouse.ModRouteContent

@Composable
fun MainContent(activity: MainActivity) {
    // rememberNavController returns the same controller across recompositions, so the also block
    // keeps writing one instance into the activity; activity.navController is only assigned once
    // this composable has run.
    val navController = rememberNavController().also { activity.navController = it }

    // The start destination must exactly match one of the route strings registered below, or
    // NavHost cannot build the graph.
    NavHost(navController = navController, startDestination = "tacohoStartPtacoho") {
        composable(route = "tacohoStartPtacoho") {
            StartScreen(activity)
        }
        composable(route = "tacohoLoadPtacoho") {
            LoadScreen(activity)
        }
        composable(route = "tacohoPpPtacoho") {
            PpScreen(activity)
        }
        composable(route = "tacohoMainPtacoho") {
            MainScreen(activity)
        }
        composable(route = "tacohoAboutPtacoho") {
            AboutScreen(activity)
        }
        composable(route = "tacohoGuidePtacoho") {
            GuideScreen(activity)
        }
        composable(route = "tacohoAddonsPtacoho") {
            AddonsScreen(activity)
        }
        composable(route = "tacohoModPtacoho") {
            ModRouteContent(activity)
        }
        composable(route = "tacohoModDownloadingPtacoho") {
            ModDownloadingRouteContent(activity)
        }
        composable(route = "tacohoModGuidePtacoho") {
            ModGuideScreen(activity)
        }
        composable(route = "tacohoModFinishPtacoho") {
            ModFinishScreen(activity)
        }
        composable(route = "tacohoWallpapersPtacoho") {
            WallpapersScreen(activity)
        }
        composable(route = "tacohoSkinsPtacoho") {
            SkinsScreen(activity)
        }
        composable(route = "tacohoListPtacoho") {
            ListScreen(activity)
        }
        composable(route = "tacohoMorePtacoho") {
            MoreScreen(activity)
        }
        composable(route = "tacohoSubsPtacoho") {
            SubsScreen(activity)
        }
        composable(route = "tacohoOnboarding1Ptacoho") {
            Onboarding1Screen(activity)
        }
        composable(route = "tacohoOnboarding2Ptacoho") {
            Onboarding2Screen(activity)
        }
        composable(route = "tacohoOnboarding3Ptacoho") {
            Onboarding3Screen(activity)
        }
        composable(route = "tacohoOnboarding4Ptacoho") {
            Onboarding4Screen(activity)
        }
        composable(route = "tacohoOnboarding5Ptacoho") {
            Onboarding5Screen(activity)
        }
        composable(route = "tacohoUpdatePtacoho") {
            UpdateScreen(activity)
        }
    }
}
