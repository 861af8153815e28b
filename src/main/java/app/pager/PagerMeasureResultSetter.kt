/*
 * Stores each node reported for remeasure into w, which callers cast to Remeasurer.
 */
package app.pager

import layout.RemeasureListener
import node.LayoutTreeNode

class PagerMeasureResultSetter(val pagerState: PagerState) : RemeasureListener
{
    override fun onRemeasureAvailable(node: LayoutTreeNode)
    {
        pagerState.w.value = node
    }
}
