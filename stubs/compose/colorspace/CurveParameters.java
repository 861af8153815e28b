/* Stand-in for Compose's TransferParameters (gamma, a = scale, b = offset, c = linear scale, d = threshold). */
package colorspace;

public final class CurveParameters {
    public final double gamma;
    public final double scale;
    public final double offset;
    public final double linearScale;
    public final double threshold;

    public CurveParameters(double gamma, double scale, double offset, double linearScale, double threshold) {
        this.gamma = gamma;
        this.scale = scale;
        this.offset = offset;
        this.linearScale = linearScale;
        this.threshold = threshold;
    }
}
