/* Stand-in for the Bigo Ads SDK: RewardVideoAdRequest, with only the members the project calls. */
package sg.bigo.ads.api;

public class RewardVideoAdRequest {
    final String slotId;
    RewardVideoAdRequest(String slotId) {
        this.slotId = slotId;
    }

    public static class Builder {
        private String slotId;
        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
