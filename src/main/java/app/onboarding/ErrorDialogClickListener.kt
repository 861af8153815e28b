/*
 * A dialog click listener: for kind 0 it calls checkNetwork on the MainActivity target, whichever
 * button was pressed; other kinds do nothing.
 */
package app.onboarding

import android.content.DialogInterface
import org.landato.mansionhouse.MainActivity

class ErrorDialogClickListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kind 0 needs a MainActivity target.
        when (kind) {
            0 -> {
                checkNetwork(target as MainActivity)
            }
        }
    }
}
