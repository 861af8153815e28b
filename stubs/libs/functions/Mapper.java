/* Stand-in for androidx.arch.core's Function, under its third name in the code. */
package functions;

public interface Mapper extends androidx.arch.core.util.Function<Object, Object> {
}
