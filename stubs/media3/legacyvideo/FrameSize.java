/* Stand-in for ExoPlayer 2's VideoSize, under the name the code uses. */
package legacyvideo;

public class FrameSize extends media.VideoSize {
    public FrameSize(int width, int height) {
        super(width, height);
    }
}
