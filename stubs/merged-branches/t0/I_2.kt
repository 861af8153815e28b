/*
 * Plain stand-in for component callbacks, named by a library branch of app.onboarding.DisposableAction2 that nothing in the tree
 * reaches.
 */
package t0

import android.content.ComponentCallbacks
import android.content.res.Configuration

open class I_2 : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("as ComponentCallbacks")
    override fun onLowMemory() {}
}
