/* Stand-in for ExoPlayer 2's ListenerSet, for its Event. */
package legacyutil;

public final class ListenerList {
    public interface Event {
        void invoke(Object listener);
    }
}
