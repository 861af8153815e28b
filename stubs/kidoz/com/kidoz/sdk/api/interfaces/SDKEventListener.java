/* Stand-in for the Kidoz SDK: SDKEventListener, the initialization's result. */
package com.kidoz.sdk.api.interfaces;

public interface SDKEventListener {
    void onInitSuccess();

    void onInitError(String error);
}
