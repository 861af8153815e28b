/* Stand-in for kotlinx.coroutines' internal CompletedExceptionally: a failed completion state. */
package coroutines

/**
 * handled is dropped here; the library keeps it as a flag.
 */
class CompletedExceptionally(@JvmField val cause: Throwable, handled: Boolean)
