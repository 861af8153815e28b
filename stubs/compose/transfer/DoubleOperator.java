/* Stand-in for Compose's internal DoubleFunction, under its second name in the code. */
package transfer;

public interface DoubleOperator {
    double transform(double value);
}
