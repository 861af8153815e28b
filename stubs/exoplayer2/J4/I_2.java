/* Stand-in for ExoPlayer 2's Util under its obfuscated name, with the member the code calls. */
package J4;

public final class I_2 {
    private I_2() {}

    /** Util.ceilDivide. */
    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
