/* Stand-in for media3's ExoPlaybackException: the error type, cause and error code. */
package player.events;

public class PlaybackFailure extends androidx.media3.common.PlaybackException {
    public final int type;

    public PlaybackFailure(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.type = type;
    }
}
