/* Stand-in for DivKit's ParsingException, carrying its reason as `error`. */
package parsing;

public class ParsingException extends RuntimeException {
    public final ParsingError error;

    public ParsingException(ParsingError error, String message, Throwable cause) {
        super(message, cause);
        this.error = error;
    }
}
