/* Stand-in for DivKit's FieldKt.clone: the caller's fallback field under the new mayBeDynamic flag. */
package results;

public final class ParseResults {
    @SuppressWarnings("unchecked")
    public static <T> ParseResult<T> fallback(ParseResult<T> fallback, boolean mayBeDynamic) {
        if (fallback instanceof ParseResult.Value) {
            return new ParseResult.Value<>(((ParseResult.Value<T>) fallback).value, mayBeDynamic);
        }
        if (fallback instanceof ParseResult.Expression) {
            return new ParseResult.Expression<>(mayBeDynamic, ((ParseResult.Expression<T>) fallback).expression);
        }
        return fallback;
    }
}
