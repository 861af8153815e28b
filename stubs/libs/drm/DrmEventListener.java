/* Stand-in for library pieces the project ships: DrmEventListener, with only the members the project calls. */
package drm;

public interface DrmEventListener {
    void onDrmEvent(int windowIndex, mediasource.PlaybackSource.PeriodId periodId);

    class Dispatcher {
        public int windowIndex;
        public mediasource.PlaybackSource.PeriodId periodId;
    }
}
