package app.pager

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultPagerKeyTest {
    @Test
    fun keysAreEqualWhateverTheIndex() {
        assertEquals(DefaultPagerKey(1), DefaultPagerKey(7))
        assertEquals(DefaultPagerKey(1).hashCode(), DefaultPagerKey(7).hashCode())
    }
}
