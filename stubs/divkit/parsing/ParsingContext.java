/* Stand-in for DivKit's ParsingEnvironment: what readers get along with the JSON, here its logger. */
package parsing;

public class ParsingContext {
    public final ParsingLogger logger;

    public ParsingContext(ParsingLogger logger) {
        this.logger = logger;
    }
}
