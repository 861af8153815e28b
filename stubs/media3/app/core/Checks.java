/* Stand-in for media3's Assertions (androidx.media3.common.util.Assertions) under the name the code uses. */
package app.core;

public final class Checks {
    private Checks() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
