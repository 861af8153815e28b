/*
 * Wraps the caller's intercepted continuation in a CancellableContinuationImpl at construction, so
 * the select result can resume it later.
 */
package coroutines.select

import coroutines.CancellableContinuationImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

internal class SelectBuilderImpl<R>(
    uCont: Continuation<R> // unintercepted delegate continuation
) : SelectImplementation<R>(uCont.context) {

    val continuation = CancellableContinuationImpl(1, uCont.intercepted())

}
