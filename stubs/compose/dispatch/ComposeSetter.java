/* Stand-in for Compose's throwIllegalStateException helper (internal there). */
package dispatch;

public final class ComposeSetter {
    private ComposeSetter() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
