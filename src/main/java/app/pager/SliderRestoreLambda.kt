/*
 * Rebuilds a SliderState from the three-item list SliderSaveLambda writes, read in the same order.
 */
package app.pager

object SliderRestoreLambda : (List<Any>) -> SliderState {
    override fun invoke(list: List<Any>): SliderState = SliderState(
        list[0] as Int,
        list[1] as Float,
        RestoredPageCount(list),
    )
}
