/* Stand-in for media3's Assertions under the name the code uses. */
package common;

public final class Assertions {
    private Assertions() {}

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
