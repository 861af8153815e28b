/* Stand-in for media3's VideoSize, under the name the code uses. */
package media;

/**
 * Equality is identity here; media3's VideoSize compares its fields.
 */
public class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
