/* Stand-in for DivKit's Disposable (a Closeable) under the name the code uses. */
package app.config;

import java.io.Closeable;

public interface Disposable extends Closeable {
    @Override
    void close();
}
