/* Stand-in for Kotlin's Function2, under the name the code uses. */
package functions;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
