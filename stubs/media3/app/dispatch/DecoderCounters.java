/* Stand-in for media3's DecoderCounters, under the name the code uses. */
package app.dispatch;

public class DecoderCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
