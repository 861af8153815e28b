/* Stand-in for the Bigo Ads SDK: InterstitialAdLoader, with only the members the project calls. */
package sg.bigo.ads.api;

public class InterstitialAdLoader extends Loader {
    InterstitialAdLoader(AdLoadListener listener) {
        super(listener);
    }

    public void loadAd(InterstitialAdRequest request) {
        // Bigo fetches the ad over the network, but this stub builds one locally.
        answer(request.slotId, () -> new InterstitialAd());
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

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
