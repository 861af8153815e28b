/* Stand-in for the Bigo Ads SDK: NativeAdLoader, with only the members the project calls. */
package sg.bigo.ads.api;

public class NativeAdLoader extends Loader {
    NativeAdLoader(AdLoadListener listener) {
        super(listener);
    }

    public void loadAd(NativeAdRequest request) {
        answer(request.slotId, () -> new NativeAd());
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

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
