/*
 * Stand-in name for dispatch.DisposableResult, as the app's compiled-form files call it: androidx.compose.runtime.DisposableEffectResult.
 */
package dispatch

import androidx.compose.runtime.DisposableEffectResult

typealias DisposableResult = DisposableEffectResult
