/* Stand-in for kotlinx.coroutines' public CoroutineDispatcher, CoroutineScope and DisposableHandle, under the names the code uses. */
package coroutines

typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
