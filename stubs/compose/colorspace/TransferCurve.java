/* Stand-in for Compose's internal DoubleFunction (a colour space transfer function). */
package colorspace;

public interface TransferCurve {
    double applyCurve(double d);
}
