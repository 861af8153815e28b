/* Stand-in for Compose's internal LayoutNode as the z-order comparator reads it: the z-index its measure
   delegate holds, and its place order. */
package layout

class Node(zIndex: Float, private val placeOrder: Int) {
    class Delegate(@JvmField var zIndex: Float)
    class Holder(@JvmField val delegate: Delegate)

    @JvmField
    val holder = Holder(Delegate(zIndex))

    fun placeOrder(): Int = placeOrder
}
