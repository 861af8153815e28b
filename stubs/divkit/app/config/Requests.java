/* Stand-in for DivKit's loading request types; Cancelable is a request that can be cancelled. */
package app.config;

public interface Requests {
    interface Cancelable {
        void cancel();
    }
}
