/*
 * Adapts PriceDescendingComparator to Comparator, so pairs with Float values sort with the highest
 * value first.
 */
package com.velvovik.internal.mediation

class ComparatorAdapter(
    private val function: PriceDescendingComparator
) : Comparator<Pair<*, Float>> {
    override fun compare(a: Pair<*, Float>, b: Pair<*, Float>): Int {
        return function.invoke(a, b)
    }
}
