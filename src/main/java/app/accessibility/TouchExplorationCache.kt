package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

class TouchExplorationCache(@JvmField val useCache: Boolean) {
    fun isTouchExplorationEnabled(context: Context): Boolean {
        // When disabled, touch exploration is always reported as off.
        if (!useCache) {
            return false
        }

        // Use cached value if present
        cachedTouchExploration?.let { return it }

        // Query once and cache
        val enabled = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.isTouchExplorationEnabled == true
        // Stored in the companion, so every instance returns this first result, even when no
        // AccessibilityManager was found; later setting changes are not seen.
        cachedTouchExploration = enabled
        return enabled
    }

    companion object {
        // Cached touch exploration state, shared by all instances
        @JvmField
        var cachedTouchExploration: Boolean? = null
    }
}
