/* Stand-in for SuperAwesome's SAInterface (its ad events), for its listener. */
package adevents;

public final class AdEvents {
    public interface Listener {
    }
}
