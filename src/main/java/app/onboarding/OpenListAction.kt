/*
 * Callback that navigates the activity's controller to the list route.
 */
package app.onboarding

import org.landato.mansionhouse.MainActivity

class OpenListAction(val activity: MainActivity): ()->Unit{
    override fun invoke() {
        activity.navController.navigate("tacohoListPtacoho")
    }
}
