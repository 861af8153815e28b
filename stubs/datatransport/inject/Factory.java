/* Stand-in for dagger's Factory: a provider that builds a new instance on each get(). */
package inject;

public interface Factory {
    Object get();
}
