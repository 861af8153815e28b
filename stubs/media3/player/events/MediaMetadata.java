/* Stand-in for media3's MediaMetadata, under the name the code uses: its title. */
package player.events;

public final class MediaMetadata {
    public final String title;

    public MediaMetadata(String title) {
        this.title = title;
    }
}
