/* Stand-in for the InMobi SDK: InMobiAdRequestStatus, with only the members the project calls. */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode {
        NO_ERROR, EARLY_REFRESH_REQUEST, REPETITIVE_LOAD, GET_SIGNALS_CALLED_WHILE_LOADING,
        LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING, REQUEST_TIMED_OUT, NETWORK_UNREACHABLE, CONFIGURATION_ERROR,
        MONETIZATION_DISABLED, MISSING_REQUIRED_DEPENDENCIES, REQUEST_INVALID, NO_FILL
    }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
        // Here getMessage gives the enum constant's name, while the InMobi SDK gives a readable
        // description of the status.
        this.message = statusCode.name();
    }

    public String getMessage() {
        return message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
