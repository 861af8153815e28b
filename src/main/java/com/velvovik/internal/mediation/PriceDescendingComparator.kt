/*
 * Sorts pairs by their Float second value in descending order by swapping the arguments before
 * compareTo.
 */
package com.velvovik.internal.mediation

object PriceDescendingComparator : (Pair<*, Float>, Pair<*, Float>) -> Int {
    override fun invoke(p0: Pair<*, Float>, p1: Pair<*, Float>): Int {
        return p1.second.compareTo(p0.second)
    }
}
