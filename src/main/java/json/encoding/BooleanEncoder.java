/*
 * Value encoder that writes a Boolean as a JSON boolean by casting the writer to ValueWriter.
 */
package json.encoding;

import encoders.ValueEncoder;
import encoders.ValueWriter;

import java.io.IOException;

/**
 * Encodes {@link Boolean} values.
 */
public final class BooleanEncoder implements ValueEncoder {

    public BooleanEncoder() {}

    /**
     * The value is unboxed for addBoolean, so a null value throws.
     */
    @Override
    public final void encode(Object value, Object writer) throws IOException {
        ((ValueWriter) writer).addBoolean((Boolean) value);
    }
}
