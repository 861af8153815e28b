/*
 * A key type whose instances all compare equal, ignoring the index.
 */
package app.pager

class DefaultPagerKey(@Suppress("UNUSED_PARAMETER") index: Int = 0)
{
    override fun equals(other: Any?): Boolean = other is DefaultPagerKey
    override fun hashCode(): Int = 1
}
