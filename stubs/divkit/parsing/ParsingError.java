/* Stand-in for DivKit's ParsingExceptionReason, under the name the code uses. */
package parsing;

public enum ParsingError {
    MISSING_VALUE, INVALID_VALUE, TYPE_MISMATCH
}
