/* Stand-in for the Bigo Ads SDK: Ad, with only the members the project calls. */
package sg.bigo.ads.api;

public interface Ad {
    void destroy();

    String getCreativeId();

    boolean isExpired();

    AdBid getBid();

    void setAdInteractionListener(AdInteractionListener listener);
}
