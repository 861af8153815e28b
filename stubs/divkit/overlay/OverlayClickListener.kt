/* Stand-in for DivKit's merged click listener of the error overlay: kind 5 opens the details. */
package overlay

import android.view.View
import errors.ErrorViewController

class OverlayClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = (target as ErrorViewController).modelHolder
        holder.update(holder.current.copy(detailsShown = true))
    }
}
