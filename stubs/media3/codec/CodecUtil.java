/* Stand-in for media3's MediaCodecUtil.ScoreProvider (private there) under the name the code uses. */
package codec;

public final class CodecUtil {
    private CodecUtil() {}

    /** Scores a codec for sorting. */
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }
}
