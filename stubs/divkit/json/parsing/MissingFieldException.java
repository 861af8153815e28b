/* Stand-in for DivKit's TypeHelper: tells whether a raw JSON value has the field's type. */
package json.parsing;

public interface MissingFieldException {
    boolean isTypeValid(Object value);
}
