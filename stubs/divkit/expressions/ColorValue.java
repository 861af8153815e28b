/* Stand-in for DivKit's ExpressionList of colours: one ExpressionValue per list entry. */
package expressions;

import java.util.List;

public final class ColorValue {
    public final List<ExpressionValue> values;

    public ColorValue(List<ExpressionValue> values) {
        this.values = values;
    }
}
