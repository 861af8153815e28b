package app.onboarding

import android.app.AlertDialog

import com.applovin.impl.fc
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.u7
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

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

    /**
     * Stored as kind 2. run casts parameters to Map<String, String>, so its keys and values must
     * be strings.
     */
    constructor(service: EventServiceImpl, event: u7, parameters: Map<*, *>, flag: Boolean) :
        this(2, service, event, parameters, flag)

    /**
     * Stored as kind 3 with the presenter first and the two texts after it. Any kind other than 0,
     * 1 or 2 takes this branch.
     */
    constructor(
        presenter: com.vungle.ads.internal.presenter.d_2,
        flag: Boolean,
        firstText: String,
        secondText: String,
    ) : this(3, presenter, firstText, secondText, flag)

    override fun run() {
        when (kind) {
            0 -> {
                val activity = first as MainActivity
                val model = second as tacohoMod
                val observer = third as ListenerTarget
                // With flag set, the activity moves to the downloading step and no error is
                // reported or shown.
                if (flag) {
                    activity.navController.l("tacohoModGuidePtacoho", DownloadNavBuilder.DOWNLOADING)
                    return
                }
                MainActivity.tacohoLoaded
                // Reporting failures are swallowed so the error dialog still appears.
                try {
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
                    // Not cancelable, so the user must pick reload or exit to leave it.
                    setCancelable(false)
                    show()
                }
            }
            1 -> fc.w(flag, first as MaxAdListener, second as MaxAd, third as MaxError)
            2 -> EventServiceImpl.a(
                first as EventServiceImpl,
                second as u7,
                third as Map<String, String>,
                flag,
            )
            else -> com.vungle.ads.internal.presenter.d_2.c(
                first as com.vungle.ads.internal.presenter.d_2,
                flag,
                second as String,
                third as String,
            )
        }
    }
}
