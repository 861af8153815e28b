/* Stand-in for media3's ExoTimeoutException. */
package player.events;

public class PlayerTimeoutException extends RuntimeException {
    public PlayerTimeoutException(String message) {
        super(message);
    }
}
