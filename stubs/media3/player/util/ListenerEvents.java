/* Stand-in for media3's ListenerSet event, under the name the player events use. */
package player.util;

public final class ListenerEvents {
    public interface EventInvoker {
        void invoke(Object listener);
    }
}
