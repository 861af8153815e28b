/* Kotlin's Function2 under the name the code uses. */
package functions

typealias Lambda2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
