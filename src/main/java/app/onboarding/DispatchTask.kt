/*
 * Runnable that only acts when kind is 0, and then only on a mod load result for MainActivity.
 * With flag set, it passes the "tacohoModGuidePtacoho" route and DownloadNavBuilder.DOWNLOADING to
 * navController.l and stops. Otherwise it reports a load-error event and shows a dialog that
 * cannot be dismissed. first, second and third are cast to MainActivity, tacohoMod and
 * ListenerTarget, so a caller passing them in another order gets a ClassCastException in run().
 */
package app.onboarding

import android.app.AlertDialog


import io.appmetrica.analytics.AppMetrica

import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoMod

// Deferred call; kind selects which of the bundled actions runs.
class DispatchTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = first as MainActivity
                val model = second as tacohoMod
                val observer = third as ListenerTarget
                if (flag) {
                    activity.navController.l("tacohoModGuidePtacoho", DownloadNavBuilder.DOWNLOADING)
                    return
                }
                MainActivity.tacohoLoaded
                try {
                    // A failure while reporting is swallowed so the dialog is still shown.
                    AppMetrica.reportEvent("ModDownloadingPage:LoadError")
                } catch (_: Exception) {
                }
                AlertDialog.Builder(activity).apply {
                    setTitle(activity.getString(R.string.msg_err_download))
                    setMessage(activity.getString(R.string.msg_err_download_reload))
                    setPositiveButton(
                        activity.getString(R.string.fab_reload),
                        ModLoadRetryListener(model, activity, observer),
                    )
                    setNegativeButton(
                        activity.getString(R.string.fab_exit),
                        ModLoadExitListener(activity, 0),
                    )
                }.create().apply {
                    // With no cancel, the user must choose Reload, which retries with the same
                    // model, activity and observer, or Exit.
                    setCancelable(false)
                    show()
                }
            }
        }
    }
}
