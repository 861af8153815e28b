/* Stand-in for the Bigo Ads SDK: BannerAdLoader, with only the members the project calls. */
package sg.bigo.ads.api;

public class BannerAdLoader extends Loader {
    BannerAdLoader(AdLoadListener listener) {
        super(listener);
    }

    public void loadAd(BannerAdRequest request) {
        answer(request.slotId, () -> new BannerAd(request.size));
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

        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
