/* Stand-in for library pieces the project ships: PlaybackSource, with only the members the project calls. */
package mediasource;

public class PlaybackSource {
    public static class PeriodId {
    }
}
