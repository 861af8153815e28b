/* Stand-in for media3's Util.constrainValue, under the name the code uses. */
package legacyutil;

public final class MathUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
