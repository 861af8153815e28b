/* Stand-in for Compose's Velocity, under the name the code uses. */
package motion

data class FlingVelocity(val x: Float, val y: Float)
