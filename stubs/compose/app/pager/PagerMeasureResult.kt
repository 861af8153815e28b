/* Stand-in for Compose foundation's internal PagerMeasureResult, under its obfuscated member names:
   a = visible pages, b = page size, c = page spacing, f/g = viewport end/start offsets, h = first visible page,
   i = current page, j = current page offset fraction, k = first visible page scroll offset, l = remeasure needed,
   n = scroll backward beyond, o/p = extra pages before/after. */
package app.pager

class PagerMeasureResult(
    @JvmField val a: List<Page>,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val g: Int,
    @JvmField val f: Int,
    @JvmField var k: Int,
    @JvmField var j: Float,
) {
    /** A measured page: its offset in the viewport, moved by b. */
    class Page(@JvmField val index: Int, @JvmField var l: Int) {
        fun b(delta: Int) {
            l += delta
        }
    }

    @JvmField val h: Page? = a.firstOrNull()
    /**
     * In this stub the current page is always the first visible one; Compose chooses it by snap
     * position.
     */
    @JvmField val i: Page? = h
    @JvmField var l = false
    @JvmField val n = false
    @JvmField val o: List<Page> = emptyList()
    @JvmField val p: List<Page> = emptyList()
}
