/*
 * Gives each route of MainContent its content as a composable that takes the activity and calls
 * the page function serving it, with no state of its own. Several route names differ from the page
 * they show: for example MainScreen shows paywallScreen, PpScreen shows SettingsPage and
 * UpdateScreen shows RateAppScreen.
 */
package org.landato.mansionhouse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.onboarding.CollectionScreen
import app.onboarding.Content
import app.onboarding.ModDetailScreen
import app.onboarding.ModPage
import app.onboarding.ModScreen
import app.onboarding.OnboardingPage1
import app.onboarding.OnboardingPage2
import app.onboarding.OnboardingPage2Content
import app.onboarding.OnboardingPage3Content
import app.onboarding.RateAppScreen
import app.onboarding.SettingsPage
import app.onboarding.SkinScreens
import app.onboarding.StartupLoader
import app.onboarding.SubscriptionPage
import app.onboarding.paywallScreen
import app.onboarding.renderStartScreen
import app.onboarding.showGuide
import app.onboarding.showMods

/*
 * The content of each route of MainContent: the page that serves it.
 */

@Composable
fun StartScreen(activity: MainActivity) = renderStartScreen(activity)

@Composable
fun LoadScreen(activity: MainActivity) = StartupLoader.LoadingScreen(activity)

@Composable
fun PpScreen(activity: MainActivity) = SettingsPage(activity)

@Composable
fun MainScreen(activity: MainActivity) = paywallScreen(activity)

/**
 * The page is named in full because this function shares its name; an unqualified call would call
 * itself. The same holds for WallpapersScreen, MoreScreen and SubsScreen.
 */
@Composable
fun AboutScreen(activity: MainActivity) = app.onboarding.AboutScreen(activity)

@Composable
fun GuideScreen(activity: MainActivity) = showGuide(activity)

@Composable
fun AddonsScreen(activity: MainActivity) = CollectionScreen(activity)

/**
 * ModPage.Content is a different function from the imported top-level Content that ListScreen
 * shows.
 */
@Composable
fun ModRouteContent(activity: MainActivity) = ModPage.Content(activity)

@Composable
fun ModDownloadingRouteContent(activity: MainActivity) = ModDetailScreen.show(activity)

@Composable
fun ModGuideScreen(activity: MainActivity) = showMods(activity)

@Composable
fun ModFinishScreen(activity: MainActivity) = ModScreen(activity)

@Composable
fun WallpapersScreen(activity: MainActivity) = app.onboarding.WallpapersScreen(activity)

/**
 * skinsScreen takes the current composer and a 0 as ordinary arguments, so both are passed here by
 * hand.
 */
@Composable
fun SkinsScreen(activity: MainActivity) = SkinScreens.skinsScreen(activity, currentComposer, 0)

@Composable
fun ListScreen(activity: MainActivity) = Content(activity)

@Composable
fun MoreScreen(activity: MainActivity) = app.onboarding.MoreScreen(activity)

@Composable
fun SubsScreen(activity: MainActivity) = app.onboarding.SubsScreen(activity)

@Composable
fun Onboarding1Screen(activity: MainActivity) = OnboardingPage1(activity)

@Composable
fun Onboarding2Screen(activity: MainActivity) = OnboardingPage2(activity)

/**
 * The route number runs one ahead of the page name here: route 3 shows OnboardingPage2Content and
 * route 4 shows OnboardingPage3Content.
 */
@Composable
fun Onboarding3Screen(activity: MainActivity) = OnboardingPage2Content(activity)

@Composable
fun Onboarding4Screen(activity: MainActivity) = OnboardingPage3Content(activity)

@Composable
fun Onboarding5Screen(activity: MainActivity) = SubscriptionPage(activity)

@Composable
fun UpdateScreen(activity: MainActivity) = RateAppScreen(activity)
