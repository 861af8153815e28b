/* Stand-in for firebase-encoders' ValueEncoder: writes one value through a ValueWriter. */
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object writer) throws IOException;
}
