/* Stand-in for the Bigo Ads SDK: AdInteractionListener, with only the members the project calls. */
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
