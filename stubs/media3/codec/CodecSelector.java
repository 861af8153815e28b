/* Stand-in for media3's MediaCodecUtil.ScoreProvider (private there) under the name the code uses. */
package codec;

public final class CodecSelector {
    private CodecSelector() {}

    /** Scores a codec for sorting. */
    public interface Scorer {
        int score(Object codecInfo);
    }
}
