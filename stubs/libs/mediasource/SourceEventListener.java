/* Stand-in for media3's MediaSourceEventListener with its EventDispatcher (window index and period
   of the source it reports for). */
package mediasource;

import mediasource.PlaybackSource;

public interface SourceEventListener {
    void onMediaLoadData(int windowIndex, PlaybackSource.PeriodId periodId, LoadData data);

    class Dispatcher {
        public final int windowIndex;
        public final PlaybackSource.PeriodId periodId;

        public Dispatcher(int windowIndex, PlaybackSource.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
