/* Stand-in for a SuperAwesome state notifier, for its callback. */
package callbacks;

public final class StateNotifier {
    public interface Callback {
        void b(boolean state);
    }
}
