/*
 * Holds a callable that opens the "tacohoAboutPtacoho" route through the activity's navController.
 */
package app.onboarding

import org.landato.mansionhouse.MainActivity

class NavigateToAbout(val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.navController.navigate("tacohoAboutPtacoho")
    }
}
