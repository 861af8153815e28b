/* Stand-in for library pieces the project ships: PlaybackLoadingPeriod, with only the members the project calls. */
package playback;

public class PlaybackLoadingPeriod {
    public boolean released;
    public Callback callback;

    public interface Callback {
        void onUpdate(PlaybackLoadingPeriod period);
    }
}
