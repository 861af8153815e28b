/* Stand-in for the Mintegral SDK: BannerBidRequestParams, with only the members the project calls. */
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    final String placementId;
    final String unitId;
    final String floorPrice;

    public BannerBidRequestParams(String placementId, String unitId, String floorPrice, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }
}
