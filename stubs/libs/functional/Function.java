/* Stand-in for Guava's Function under the name the code uses. */
package functional;

public interface Function<F, T> extends com.google.common.base.Function<F, T> {
}
