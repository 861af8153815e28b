package app.onboarding

import android.content.DialogInterface
import android.os.Looper
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoMod

/*
 * The listeners of the mod download (DispatchRunnable kind 0, then DispatchTask kind 0).
 */

/** Receives the download progress in percent, on the main thread. */
typealias ListenerTarget = (Int) -> Unit

/** The downloading page's listener: its progress state shows the percentage. */
class SetProgressTask(private val scope: DisposableEffectScope, private val progress: MutableState<Int>) : ListenerTarget {
    /**
     * Called through PostedRunnable on the main looper. The state write recomposes the page's
     * percentage.
     */
    override fun invoke(percent: Int) {
        progress.value = percent
    }
}

/** Hands one progress value to the listener, posted to its looper. */
class PostedRunnable(private val listener: ListenerTarget, private val value: Int, private val kind: Int) : Runnable {
    override fun run() = listener(value)
}

/** The failed-download dialog's reload: downloads the mod again, reporting to the same listener. */
class ModLoadRetryListener(
    private val mod: tacohoMod,
    private val activity: MainActivity,
    private val listener: ListenerTarget,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The retry runs on a new thread, off the main thread. It is given the main looper so its
        // progress reaches the listener on the UI thread, like the first download.
        Thread(DispatchRunnable(activity, mod, Looper.getMainLooper(), listener, 0)).start()
    }
}

/** The failed-download dialog's exit. */
fun ModLoadExitListener(activity: MainActivity, kind: Int): DialogInterface.OnClickListener = ActivityDismissListener(activity)

/** Leaves the page a dialog was shown on. */
object DialogDismisser {
    fun dismiss(activity: MainActivity) {
        // Pops one destination only, returning to the page that was shown before this one.
        activity.navController.popBackStack()
    }
}
