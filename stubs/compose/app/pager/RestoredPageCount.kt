/* Stand-in for Compose foundation's page-count lambda restored with a pager's saved list
   (its third entry). */
package app.pager

class RestoredPageCount(private val saved: List<Any>) : () -> Int {
    override fun invoke(): Int = saved[2] as Int
}
