/* Stand-in for the Mintegral SDK: BidLossCode, with only the members the project calls. */
package com.mbridge.msdk.mbbid.out;

public class BidLossCode {
    private final int code;

    private BidLossCode(int code) {
        this.code = code;
    }

    public static BidLossCode bidTimeOut() {
        return new BidLossCode(2);
    }

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode(102);
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
