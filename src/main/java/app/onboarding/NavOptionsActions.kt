/*
 * Shared navigation option lambdas: NAVIGATE keeps one instance on top, and POP_UP_TO makes
 * popUpTo also remove its target.
 */
package app.onboarding

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

object NavOptionsActions {

    /** 普通的导航 */
    val NAVIGATE: NavOptionsBuilder.() -> Unit = {
        launchSingleTop = true
    }

    /** 弹出时包含目标页面 */
    val POP_UP_TO: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }
}
