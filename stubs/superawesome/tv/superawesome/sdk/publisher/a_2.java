/* Stand-in for the AwesomeAds SDK singleton (obfuscated name tv.superawesome.sdk.publisher.a_2):
   a is its feature check, e whether inline VAST XML may be used. */
package tv.superawesome.sdk.publisher;

public class a_2 {
    private static final a_2 instance = new a_2();

    public final Features a = new Features();
    public Boolean e = Boolean.TRUE;

    public static a_2 a() {
        return instance;
    }

    public static class Features {
        /** Whether the inline VAST of this placement, line item and creative may be used. */
        public Boolean a(int placementId, int lineItemId, int creativeId, Boolean inlineVastEnabled) {
            return inlineVastEnabled;
        }
    }
}
