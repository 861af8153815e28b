/* Stand-in for ExoPlayer 2's MediaSourceEventListener under its obfuscated name: w() is onDownstreamFormatChanged; a_2 its event dispatcher (a window index, b media period id). */
package t4;

public interface t_2 {
    void w(int windowIndex, r_2.b_2 mediaPeriodId, o_2 mediaLoadData);

    class a_2 {
        public int a;
        public r_2.b_2 b;
    }
}
