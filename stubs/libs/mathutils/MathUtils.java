/* Stand-in for Kotlin's kotlin.math.roundToInt(Float), called under this invented name as a static method. */
package mathutils;

public final class MathUtils {
    private MathUtils() {}

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round(value);
    }
}
