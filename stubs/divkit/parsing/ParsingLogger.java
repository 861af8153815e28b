/* Stand-in for DivKit's ParsingErrorLogger, under the name the code uses. */
package parsing;

public interface ParsingLogger {
    void log(Exception e);
}
