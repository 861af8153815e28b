/* Stand-in for library pieces the project ships: MediaLoadingPeriod, with only the members the project calls. */
package media;

public class MediaLoadingPeriod {
    public boolean released;
    public Callback callback;

    public interface Callback {
        void onUpdate(MediaLoadingPeriod period);
    }
}
