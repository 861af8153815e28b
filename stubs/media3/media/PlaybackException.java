/* Stand-in for media3's PlaybackException, under the name the code uses. */
package media;

public class PlaybackException extends androidx.media3.common.PlaybackException {
    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
