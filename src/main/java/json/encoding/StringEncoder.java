/*
 * Writes a String value through the ValueWriter's addString; the writer argument must be a
 * ValueWriter.
 */
package json.encoding;

import encoders.ValueEncoder;
import encoders.ValueWriter;

import java.io.IOException;

/**
 * Encodes {@link String} values.
 */
public final class StringEncoder implements ValueEncoder {

    public StringEncoder() {}

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        ((ValueWriter) writer).addString((String) value);
    }
}
