/* Stand-in for library pieces the project ships: MediaSourceRegistry, with only the members the project calls. */
package app.dispatch;

public class MediaSourceRegistry {
    public EventListener eventListener;

    public interface EventListener {
        void onMediaLoadData(int windowIndex, mediasource.PlaybackSource.PeriodId periodId, mediasource.LoadData data);
        void onDrmEvent(int windowIndex, mediasource.PlaybackSource.PeriodId periodId);
        void onDrmError(int windowIndex, mediasource.PlaybackSource.PeriodId periodId, Exception error);
    }

    public static class EventForwarder {
        public MediaSourceRegistry outer;
    }
}
