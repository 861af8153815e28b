/* Stand-in for ExoPlayer 2's MediaSourceList under its obfuscated name: h is its event listener, a_2 its forwarding listener (this$0 the list). */
package S3;

public class Y_2 {
    public t4.t_2 h;

    public static class a_2 {
        public Y_2 this$0;
    }
}
