/*
 * Runs the "more mods" action: navigates to the main page route, then lets the activity show an ad
 * if needed.
 */
package app.onboarding

import org.landato.mansionhouse.MainActivity

private class OpenMainPageAction(private val activity: MainActivity) : () -> Unit {
	override fun invoke() {
		activity.navController.navigate("tacohoMainPtacoho") {
			// Clears the back stack, including the start destination, so Back does not return to
			// earlier pages.
			popUpTo(activity.navController.graph.startDestinationId) { inclusive = true }
		}
		activity.showAdIfNeeded()
	}
}

/** ModFinish's "more mods" button. */
internal fun MoreModsAction(activity: MainActivity): () -> Unit = OpenMainPageAction(activity)
