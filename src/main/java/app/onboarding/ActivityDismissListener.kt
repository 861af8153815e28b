/*
 * Dialog click listener that ignores which button was pressed and passes its stored MainActivity
 * to DialogDismisser.dismiss.
 */
package app.onboarding

import android.content.DialogInterface
import org.landato.mansionhouse.MainActivity

class ActivityDismissListener : DialogInterface.OnClickListener {

    private val activity: MainActivity
    constructor(activity: MainActivity) {
        this.activity = activity
    }

    override fun onClick(dialog: DialogInterface, which: Int) {

        DialogDismisser.dismiss(activity)
    }
}
