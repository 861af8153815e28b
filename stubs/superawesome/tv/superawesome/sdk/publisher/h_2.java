/* Stand-in for the AwesomeAds interstitial view (obfuscated h): i its close button holder,
   r its listener. */
package tv.superawesome.sdk.publisher;

public class h_2 {
    public final Closer i = new Closer();
    public b_2 r;

    public interface b_2 {
    }

    public static class Closer {
        public int shows;

        public void a() {
            shows++;
        }
    }
}
