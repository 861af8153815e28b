/* Stand-in for DivKit's Expression: a constant, or an "@{...}" expression kept as its source text. */
package expressions;

public final class ExpressionValue {
    public final Object value;
    public final boolean isExpression;

    public ExpressionValue(Object value, boolean isExpression) {
        this.value = value;
        this.isExpression = isExpression;
    }
}
