/* Stand-in for DivKit's ExpressionResolver: resolves a card's expressions. */
package expression

interface ExpressionResolver
