/* Stand-in for media3's ExoPlayerImpl (package-private there), under the name the code uses: the
   wrapping Player, its available commands and metadata, and its ComponentListener. */
package player.events;

public class PlayerImpl {
    public androidx.media3.common.Player player;
    public androidx.media3.common.Player.Commands availableCommands = androidx.media3.common.Player.Commands.EMPTY;
    public MediaMetadata mediaMetadata = new MediaMetadata(null);

    public final class ComponentListener {
        public final PlayerImpl outer = PlayerImpl.this;
    }
}
