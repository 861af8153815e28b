/* Stand-in for DivKit's STRING_TO_COLOR_INT converter as the template parser names it. */
package json.parsing;

import kotlin.jvm.functions.Function1;

public interface ColorSchema extends Function1<Object, Object> {
}
