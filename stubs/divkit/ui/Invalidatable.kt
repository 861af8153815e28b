/* Stand-in for a DivKit view that can be asked to redraw. */
package ui

interface Invalidatable {
    fun invalidate()
}
