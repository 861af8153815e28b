/* Stand-in for media3's DecoderReuseEvaluation, under the name the code uses. */
package app.dispatch;

public final class DecoderReuse {
    public final String decoderName;
    public final int result;

    public DecoderReuse(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
