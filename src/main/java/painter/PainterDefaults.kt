/*
 * Supplies one lazily created Handler on the main looper.
 */
package painter

import android.os.Handler
import android.os.Looper

val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}
