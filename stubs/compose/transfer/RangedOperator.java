/* Stand-in for Compose's Rgb transfer function with its range, under the name the code uses. */
package transfer;

public final class RangedOperator {
    public final DoubleOperator function;
    public final double min;
    public final double max;

    public RangedOperator(DoubleOperator function, double min, double max) {
        this.function = function;
        this.min = min;
        this.max = max;
    }
}
