/* Stand-in for Kotlin's Function1, under the name the code uses. */
package functions;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction<P, R> extends Function1<P, R> {
}
