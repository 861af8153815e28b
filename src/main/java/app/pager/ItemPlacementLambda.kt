/*
 * Ignores the key and passes h(index) to r.b().
 */
package app.pager

class ItemPlacementLambda(val pagerState: PagerState) : (Any, Int) -> Unit
{
    override fun invoke(key: Any, index: Int) { pagerState.r.b(pagerState.h(index)) }
}
