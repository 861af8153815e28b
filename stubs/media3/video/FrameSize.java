/* Stand-in for media3's VideoSize, under its second name in the code. */
package video;

public class FrameSize extends media.VideoSize {
    public FrameSize(int width, int height) {
        super(width, height);
    }
}
