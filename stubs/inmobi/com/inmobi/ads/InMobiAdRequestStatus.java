/* Stand-in for the InMobi SDK: InMobiAdRequestStatus, with only the members the project calls. */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
