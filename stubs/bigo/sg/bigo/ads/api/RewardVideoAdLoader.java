/* Stand-in for the Bigo Ads SDK: RewardVideoAdLoader, with only the members the project calls. */
package sg.bigo.ads.api;

public class RewardVideoAdLoader extends Loader {
    RewardVideoAdLoader(AdLoadListener listener) {
        super(listener);
    }

    public void loadAd(RewardVideoAdRequest request) {
        // Bigo fetches the ad over the network, but this stub builds one locally.
        answer(request.slotId, () -> new RewardVideoAd());
    }

    public static class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withExt(String ext) {
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
