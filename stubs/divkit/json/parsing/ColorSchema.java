/* Stand-in for DivKit's STRING_TO_COLOR_INT converter as the template parser names it. */
package json.parsing;

import functions.OneArgFunction;

public interface ColorSchema extends OneArgFunction<Object, Object> {
}
