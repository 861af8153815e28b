/* Stand-in for the Bigo Ads SDK: AdLoadListener, with only the members the project calls. */
package sg.bigo.ads.api;

public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
