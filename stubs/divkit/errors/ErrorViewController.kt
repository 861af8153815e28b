/* Stand-in for DivKit's ErrorViewController: draws the error badge or details over root whenever its
   model changes (through the pager's DispatchingLambda tag 9). */
package errors

import android.view.ViewGroup
import app.pager.DispatchingLambda

class ErrorViewController(@JvmField val root: ViewGroup) {
    @JvmField var lastModel: ErrorModel? = null
    @JvmField var badgeContainer: ViewGroup? = null
    @JvmField var detailsView: ErrorDetailsView? = null
    @JvmField val modelHolder = ModelHolder(ErrorModel()) { DispatchingLambda(this, 9).invoke(it) }

    class ModelHolder(initial: ErrorModel, private val observer: (ErrorModel) -> Unit) {
        var current = initial
            private set

        fun update(model: ErrorModel) {
            current = model
            observer(model)
        }
    }
}
