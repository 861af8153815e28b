/* Stand-in for androidx.arch.core's Function, under the name the code uses. */
package functions;

public final class Functions {
    public interface Mapper extends androidx.arch.core.util.Function<Object, Object> {
    }
}
