/*
 * Opens the wallpapers route when `tacohoAtacoho.loaded` is true; otherwise hides the banner and
 * sets `dialog`, making paywallScreen show the purchase overlay.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

class WallpapersAction(val dialog: MutableState<Boolean>, val activity: MainActivity): ()->Unit{
    override fun invoke() {
        if(tacohoAtacoho.loaded){
            activity.navController.navigate("tacohoWallpapersPtacoho")
        }else{
            activity.hideBanner()
            dialog.value=true
        }
    }
}
