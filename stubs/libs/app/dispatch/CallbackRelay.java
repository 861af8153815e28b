/* Stand-in for library pieces the project ships: CallbackRelay, with only the members the project calls. */
package app.dispatch;

public class CallbackRelay {
    public CallbackRelay(Object value, int kind) {}
}
