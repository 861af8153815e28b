/* Stand-in for DivKit's TypeHelpers: the string type helper. */
package json.parsing;

public final class ParserDefaults {
    public static final MissingFieldException MISSING_FIELD = value -> value instanceof String;
}
