/*
 * Shared sentinel Symbols for select states, the missing-result marker and a clause parameter,
 * plus a result handler that ignores its arguments.
 */
package coroutines.select

import runtime.Symbol

// Result-processing function that always yields null.
internal val nullHandler: (Any?, Any?, Any?) -> Any? = { _, _, _ -> null }

@JvmField
internal val STATE_REG = Symbol("STATE_REG")

@JvmField
internal val STATE_COMPLETED = Symbol("STATE_COMPLETED")

@JvmField
internal val STATE_CANCELLED = Symbol("STATE_CANCELLED")

@JvmField
internal val NO_RESULT = Symbol("NO_RESULT")

@JvmField
val PARAM_CLAUSE_0 = Symbol("PARAM_CLAUSE_0")
