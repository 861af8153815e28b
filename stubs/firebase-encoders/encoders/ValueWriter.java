/* Stand-in for firebase-encoders' ValueEncoderContext, under the name the code uses. */
package encoders;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter addString(String value) throws IOException;

    ValueWriter addBoolean(boolean value) throws IOException;
}
