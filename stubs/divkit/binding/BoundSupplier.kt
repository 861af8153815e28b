/* Stand-in for DivKit's lazy dependency bound to a view: computed once, in the view's scope. */
package binding

import kotlinx.coroutines.CoroutineScope

class BoundSupplier(private val supplier: () -> Any?, val scope: CoroutineScope) : () -> Any? {
    private val value by lazy { supplier() }
    override fun invoke(): Any? = value
}
