/* Stand-in for media3's ExoPlayerImpl, with the members the code uses, under the name the code uses. */
package app.dispatch;

public class PlayerCore {
    public Analytics analytics;

    /** The player's analytics collector: report() is onAudioEnabled, onError() onAudioSinkError. */
    public interface Analytics {
        void report(Counters counters);

        void onError(Exception error);
    }
}
