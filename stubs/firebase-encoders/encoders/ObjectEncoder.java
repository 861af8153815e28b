/* Stand-in for firebase-encoders' ObjectEncoder: writes an object's fields through an ObjectEncoderContext. */
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
