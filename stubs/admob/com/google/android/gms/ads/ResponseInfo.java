/* Stand-in for the Google Mobile Ads SDK: ResponseInfo, the id of the response an ad came in. */
package com.google.android.gms.ads;

import java.util.UUID;

public final class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();

    ResponseInfo() {}

    public String getResponseId() {
        return responseId;
    }
}
