/* Stand-in for ExoPlayer 2's MediaSource under its obfuscated name; b_2 is its MediaPeriodId. */
package t4;

public interface r_2 {
    class b_2 {
    }
}
