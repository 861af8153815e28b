/* Stand-in for androidx.arch.core's Function, under the name the code uses. */
package arch;

public interface Function extends androidx.arch.core.util.Function<Object, Object> {
}
