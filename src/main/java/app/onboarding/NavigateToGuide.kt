/*
 * Holds a callable that opens the "tacohoGuidePtacoho" route through the activity's navController.
 */
package app.onboarding

import org.landato.mansionhouse.MainActivity

class NavigateToGuide(val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.navController.navigate("tacohoGuidePtacoho")
    }
}
