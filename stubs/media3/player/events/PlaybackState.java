/* Stand-in for media3's PlaybackInfo, under the name the code uses. */
package player.events;

public class PlaybackState {
    public boolean isLoading;
    public androidx.media3.common.PlaybackException playbackError;
}
