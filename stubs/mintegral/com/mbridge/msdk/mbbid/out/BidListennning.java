/* Stand-in for the Mintegral SDK: BidListennning, with only the members the project calls. */
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String message);
}
