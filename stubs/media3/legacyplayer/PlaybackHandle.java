/* Stand-in for an ExoPlayer 2 player handle, as a type. */
package legacyplayer;

public class PlaybackHandle {
}
