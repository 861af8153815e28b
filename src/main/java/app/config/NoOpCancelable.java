/*
 * A Cancelable whose cancel does nothing, so callers can call it without null checks.
 */
package app.config;

public final class NoOpCancelable implements Requests.Cancelable {
    @Override
    public final void cancel() {
    }
}
