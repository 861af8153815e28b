/* Stand-in for the Bigo Ads SDK: RewardAdInteractionListener, with only the members the project calls. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
