/* Stand-in for media3's ExoPlayerImpl (package-private there), under the name the code uses: the wrapping Player,
   its available commands and metadata, and its ComponentListener (private there), whose this$0 / outer is the player. */
package player.events;

public class PlayerImpl {
    public androidx.media3.common.Player player;
    public androidx.media3.common.Player.Commands availableCommands = androidx.media3.common.Player.Commands.EMPTY;
    public MediaMetadata mediaMetadata = new MediaMetadata(null);

    public static class ComponentListener {
        public app.dispatch.PlayerCore this$0;
        public PlayerImpl outer;

        public ComponentListener() {
        }

        public ComponentListener(app.dispatch.PlayerCore player) {
            this$0 = player;
            outer = player;
        }
    }
}
