/*
 * A Function1 that returns its argument unchanged, including null.
 */
package json.parsing;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
