/*
 * Fallback encoder that always throws EncodingException naming the value's canonical class name.
 */
package json.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;

public final class UnsupportedEncoder implements ObjectEncoder {
    public UnsupportedEncoder() {}

    @Override
    public final void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
