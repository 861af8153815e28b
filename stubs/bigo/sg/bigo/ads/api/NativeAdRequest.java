/* Stand-in for the Bigo Ads SDK: NativeAdRequest, with only the members the project calls. */
package sg.bigo.ads.api;

public class NativeAdRequest {
    final String slotId;
    NativeAdRequest(String slotId) {
        this.slotId = slotId;
    }

    public static class Builder {
        private String slotId;
        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(slotId);
        }
    }
}
