/*
 * Checks that the touch-exploration answer is read from the accessibility manager once and then
 * shared through a static cache. The test clears the cache, reads it through instances built with
 * different constructor flags, then switches the manager's state and expects the stored answer to
 * stay.
 */
package app.accessibility

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TouchExplorationCacheTest {
    @Test
    fun firstAnswerIsCachedForEveryInstance() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The cache is static and outlives each test, so it is cleared first; otherwise a value
        // left by an earlier run would decide every assertion below.
        TouchExplorationCache.cachedTouchExploration = null
        shadowOf(manager).setTouchExplorationEnabled(true)
        // An instance built with false answers false although the shadow reports exploration
        // enabled, and it leaves the cache unset, since the next instance still reads true.
        assertFalse(TouchExplorationCache(false).isTouchExplorationEnabled(context))
        assertTrue(TouchExplorationCache(true).isTouchExplorationEnabled(context))
        // After the manager switches to disabled, a fresh instance still answers true, so the
        // stored value is reused and the manager is not asked again.
        shadowOf(manager).setTouchExplorationEnabled(false)
        assertTrue(TouchExplorationCache(true).isTouchExplorationEnabled(context))
    }
}
