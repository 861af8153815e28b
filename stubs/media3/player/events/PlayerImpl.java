/* Stand-in for media3's ExoPlayerImpl (its ComponentListener is private there) under the name the code uses. */
package player.events;

public class PlayerImpl {
    /** ExoPlayerImpl.ComponentListener: this$0 is its player. */
    public static class ComponentListener {
        public app.dispatch.PlayerCore this$0;
    }
}
