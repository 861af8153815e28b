/* Stand-in for javax.inject's Provider, under its second name in the code. */
package inject;

public interface Provider {
    Object get();
}
