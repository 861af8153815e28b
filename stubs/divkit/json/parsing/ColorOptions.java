/* Stand-in for DivKit's TypeHelper of a colour list as the template parser names it. */
package json.parsing;

public interface ColorOptions extends MissingFieldException {
}
