package timing

/**
 * A clock giving the time since boot.
 */
interface Clock {
    /**
     * Time since boot does not jump when the wall clock is changed.
     */
    fun elapsedRealtime(): Long
}
