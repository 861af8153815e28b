/* Stand-in for media3's Assertions.checkArgument, under the name the code uses. */
package player.util;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
