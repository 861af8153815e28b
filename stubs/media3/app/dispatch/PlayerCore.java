/* Stand-in for media3's ExoPlayerImpl, with the members the code uses, under its second name in the code. */
package app.dispatch;

public class PlayerCore extends player.events.PlayerImpl {
    public Analytics analytics;

    /** The player's analytics collector: report() is onAudioEnabled, onError() onAudioSinkError. */
    public interface Analytics {
        void report(Counters counters);

        void onError(Exception error);
    }
}
