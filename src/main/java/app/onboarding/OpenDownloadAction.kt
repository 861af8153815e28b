/*
 * Click action that navigates the activity's NavController to the mod downloading route.
 */
package app.onboarding

import org.landato.mansionhouse.MainActivity

class OpenDownloadAction(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.navController.navigate("tacohoModDownloadingPtacoho")
    }
}
