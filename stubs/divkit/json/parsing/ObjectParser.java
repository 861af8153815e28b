/* Stand-in for DivKit's ValueValidator<T> as the template parser names it. */
package json.parsing;

public interface ObjectParser<T> extends validation.ValueValidator {
}
