/*
 * Callable that sends the activity to a fixed finish route, then asks it to show an ad if needed.
 */
package app.onboarding

import org.landato.mansionhouse.MainActivity

class ExitNavigationAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate("tacohoModFinishPtacoho")
        activity.showAdIfNeeded()
    }
}
