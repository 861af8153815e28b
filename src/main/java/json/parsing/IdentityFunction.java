package json.parsing;

import functions.OneArgFunction;

/**
 * Returns its argument unchanged, including null.
 */
public final class IdentityFunction implements OneArgFunction<Object, Object> {
    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
