/* Stand-in for media3's Format (obfuscated name androidx.media3.common.c_2): a track's format, here by its sample MIME type. */
package androidx.media3.common;

public final class c_2 {
    public final String sampleMimeType;

    public c_2(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
