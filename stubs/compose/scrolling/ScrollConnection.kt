/* Stand-in for Compose's NestedScrollConnection with packed offsets and the source first, under the
   name the code uses (source 1 = drag, 2 = fling). */
package scrolling

import motion.FlingVelocity

interface ScrollConnection {
    fun onPreScroll(source: Int, available: Long): Long = 0L
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long = 0L
    suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity = FlingVelocity(0f, 0f)
}
