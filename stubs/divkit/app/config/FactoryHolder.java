/* Stand-in for DivKit's STUB holder of the factory: the shared default instance. */
package app.config;

public final class FactoryHolder {
    public static final Factory factory = new Factory() {
    };

    private FactoryHolder() {}
}
