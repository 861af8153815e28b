/*
 * Tests two config pieces: a list whose removals made during iteration are hidden at once but
 * applied in full only after iteration ends, and the default methods of ExpressionCallbacks, which
 * forward to the callbacks an implementer must supply.
 */
package app.config

import android.view.View
import items.ItemInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigPiecesTest {
    private class Observer(val name: String) : observers.Deferred {
        override fun toString() = name
    }

    @Test
    fun removalDuringIterationIsDeferredUntilTheLastIteratorEnds() {
        val list = DeferredList<Observer>()
        val (a, b, c) = listOf(Observer("a"), Observer("b"), Observer("c"))
        // Adding a twice keeps one copy, so the list holds a, b, c.
        listOf(a, b, a, c).forEach(list::addIfAbsent)
        val seen = mutableListOf<String>()
        for (outer in list) {
            seen += outer.name
            if (outer === a) {
                // b is removed while the outer iteration is still open.
                list.removeDeferred(b)
                // The nested iteration already skips b, and so does the outer loop afterwards.
                for (inner in list) seen += "(${inner.name})"
                // An item added mid-iteration is not visited by the running outer loop but is
                // present once it ends.
                list.addIfAbsent(Observer("d"))
            }
        }
        assertEquals(listOf("a", "(a)", "(c)", "c"), seen)
        // After both loops end the list holds a, c and the added d in that order.
        assertEquals(listOf("a", "c", "d"), list.items.map { it.name })
        list.clear()
        assertEquals(0, list.items.size)
    }

    @Test
    fun defaultsForwardToTheRequiredCallbacks() {
        val calls = mutableListOf<String>()
        val callbacks = object : ExpressionCallbacks {
            override fun setItemSelected(itemId: Long, flag: Boolean) { calls += "select $itemId $flag" }
            override fun getView(): View = throw UnsupportedOperationException()
            override fun notifyValue(value: String) { calls += "value $value" }
        }
        // notifyItemChanged passes the item's id and flag to setItemSelected; notifyValueChanged
        // passes only the text to notifyValue, dropping the false flag.
        callbacks.notifyItemChanged(ItemInfo(12L), true)
        callbacks.notifyValueChanged("tooltip", false)
        assertEquals(listOf("select 12 true", "value tooltip"), calls)
    }
}
