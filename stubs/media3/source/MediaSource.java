/* Stand-in for media3's MediaSource, for its MediaPeriodId under its second name in the code. */
package source;

public class MediaSource {
    public static class PeriodId extends mediasource.PlaybackSource.PeriodId {
    }
}
