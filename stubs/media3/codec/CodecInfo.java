/* Stand-in for media3's MediaCodecInfo (its name) under the name the code uses. */
package codec;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
