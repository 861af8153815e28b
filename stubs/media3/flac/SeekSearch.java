/* Stand-in for media3's BinarySearchSeeker, for its SeekTimestampConverter (protected upstream). */
package flac;

public final class SeekSearch {
    public interface TimestampConverter {
        long toFrameIndex(long mediaTimeUs);
    }
}
