/*
 * Contract for one select alternative, covering handle registration, selection attempts and value
 * delivery.
 */
package coroutines.select

import kotlinx.coroutines.DisposableHandle

internal interface SelectClause<R> {

    fun registerHandle(handle: DisposableHandle)

    fun completeWith(value: Any?)

    fun tryChoose(origin: Any?, owner: Any?): Boolean
}
