/*
 * A Disposable whose close does nothing, for callers that need a disposable that holds no
 * resource.
 */
package app.config;

public final class NoOpCloseable implements Disposable {
    @Override
    public final void close() {
    }
}
