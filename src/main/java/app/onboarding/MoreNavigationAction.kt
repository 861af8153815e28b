/*
 * Function object that navigates the activity's controller to the "tacohoMorePtacoho" route.
 */
package app.onboarding

import org.landato.mansionhouse.MainActivity

class MoreNavigationAction(@JvmField val activity: MainActivity): () -> Unit{
 override fun invoke() { activity.navController.navigate("tacohoMorePtacoho") }
}
