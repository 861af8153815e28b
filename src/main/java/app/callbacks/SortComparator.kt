/*
 * Compares two objects according to kind. Kind 0 orders e_2.b_2 values in descending order, and
 * any other kind orders layout Nodes ascending by z-index, breaking ties with placeOrder().
 */
package app.callbacks

import java.util.Comparator

import layout.Node

class SortComparator(
    val kind: Int
) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> {
            val first = a as com.google.android.exoplayer2.ui.e_2.b_2
            val second = b as com.google.android.exoplayer2.ui.e_2.b_2
            // second is compared to first, so a larger a sorts first; equal a falls to c, then to
            // d.
            var result = second.a.compareTo(first.a)
            if (result == 0) {
                result = second.c.compareTo(first.c)
                if (result == 0) {
                    result = second.d.compareTo(first.d)
                }
            }
            result
        }
        else -> {
            val first = a as Node
            val second = b as Node
            val firstIndex = first.holder.delegate.zIndex
            val secondIndex = second.holder.delegate.zIndex
            if (firstIndex == secondIndex) {
                first.placeOrder().compareTo(second.placeOrder())
            } else {
                firstIndex.compareTo(secondIndex)
            }
        }
    }
}
