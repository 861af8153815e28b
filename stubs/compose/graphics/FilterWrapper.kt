/* Stand-in for Compose's ColorFilter (holding the platform filter), under the name the code uses. */
package graphics

class FilterWrapper(val filter: android.graphics.ColorFilter)
