/*
 * Navigation option lambdas: NAVIGATE avoids stacking a duplicate top destination, and DOWNLOADING
 * pops back through the downloading route and removes that route too.
 */
package app.onboarding

import androidx.navigation.NavOptionsBuilder

object DownloadNavBuilder {

    /** 普通的导航 */
    val NAVIGATE: NavOptionsBuilder.() -> Unit = {
        launchSingleTop = true
    }

    /** 导航并关闭下载页面 */
    val DOWNLOADING: NavOptionsBuilder.() -> Unit = {
        popUpTo("tacohoModDownloadingPtacoho", NavOptionsActions.POP_UP_TO)
    }
}
