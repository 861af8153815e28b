/* Stand-in for DivKit's STUB holder of the identity: the shared default instance. */
package app.config;

public final class IdentityHolder {
    public static final Identity identity = new Identity() {
    };

    private IdentityHolder() {}
}
