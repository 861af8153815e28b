/* Stand-in for DivKit's ListValidator<T> as the template parser names it. */
package json.parsing;

public interface ListValidator<T> extends validation.ListValidator {
}
