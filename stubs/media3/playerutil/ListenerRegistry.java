/* Stand-in for media3's ListenerSet (Event and IterationFinishedEvent), under the name the code uses. */
package playerutil;

import androidx.media3.common.FlagSet;

public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationListener {
        void onEvent(Object listener, FlagSet flags);
    }
}
