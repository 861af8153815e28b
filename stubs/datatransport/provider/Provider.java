/* Stand-in for javax.inject's Provider, under the name the code uses. */
package provider;

public interface Provider<T> {
    T get();
}
