/*
 * androidx.compose.ui.node.ComposeUiNode; a_2 is its companion with the node constructor (b_5) and the setters of measure policy (e), composition locals (d_4), key hash (f) and modifier (c_5).
 */
package s0

import composeinternals.Internals

object g_2 {
    object a_2 {
        @JvmField val b_5 = Internals.nodeConstructor()
        @JvmField val e = Internals.setMeasurePolicy()
        @JvmField val d_4 = Internals.setResolvedCompositionLocals()
        @JvmField val f = Internals.setCompositeKeyHash()
        @JvmField val c_5 = Internals.setModifier()
    }
}
