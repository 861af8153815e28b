/* Stand-in for the Bigo Ads SDK: BannerAdRequest, with only the members the project calls. */
package sg.bigo.ads.api;

public class BannerAdRequest {
    final String slotId;
    final AdSize size;

    BannerAdRequest(String slotId, AdSize size) {
        this.slotId = slotId;
        this.size = size;
    }

    public static class Builder {
        private String slotId;
        private AdSize size = AdSize.BANNER;

        public Builder withAdSizes(AdSize... sizes) {
            if (sizes.length > 0) size = sizes[0];
            return this;
        }

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, size);
        }
    }
}
