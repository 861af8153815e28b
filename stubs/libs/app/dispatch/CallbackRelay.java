/* Stand-in for library pieces the project ships: CallbackRelay, with only the members the project calls. */
package app.dispatch;

public class CallbackRelay {
    public final Object value;
    public final int kind;

    public CallbackRelay(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** The visibility listener: hands the change to its value, a Consumer of Boolean. */
    @SuppressWarnings("unchecked")
    public void onVisibilityChanged(boolean visible) {
        ((java.util.function.Consumer<Boolean>) value).accept(visible);
    }
}
