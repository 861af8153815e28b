/* Stand-in for ExoPlayer 2's Player, for its Listener. */
package legacyplayer;

public interface PlaybackController {
    interface Listener {
        default void onVideoSizeChanged(legacyvideo.FrameSize videoSize) {}
    }
}
