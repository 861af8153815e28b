/* Stand-in for DivKit's ExpressionResolver under the name the code uses; INSTANCE is its empty resolver. */
package expressions;

public interface ExpressionResolver {
    ExpressionResolver INSTANCE = new ExpressionResolver() {
    };
}
