package app.onboarding

import org.landato.mansionhouse.MainActivity

/**
 * Fits anywhere a () -> Unit callback is expected.
 */
class ExitNavigationAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.getNavController().navigate("tacohoModFinishPtacoho")
        activity.showAdIfNeeded()
    }
}
