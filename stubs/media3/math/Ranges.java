/* Stand-in for Kotlin's coerceIn for doubles, under the name the code uses. */
package math;

public final class Ranges {
    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(value, max));
    }
}
