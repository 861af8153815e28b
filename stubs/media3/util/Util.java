/* Stand-in for media3's Util.areEqual, under the name the code uses. */
package util;

import java.util.Objects;

public final class Util {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
