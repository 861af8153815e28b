/* Stand-in for a Compose State as the pager code reads it: holds the value its callback node wraps. */
package dispatch

/**
 * This is a plain field, unlike a Compose State: reads are not observed, and writes trigger no
 * recomposition.
 */
class ObservedState(var value: Any?)
