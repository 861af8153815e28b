/* Stand-in for the exchange's rendering library: c_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.sdk;

public class c_2 {
    public Device a = new Device();

    public static final class a_2 {
        public static c_2 a = new c_2();
    }

    public static class Device {
        public Object c;
        public android.content.pm.PackageManager e;
        public android.content.Context context;

        /** Whether the app holds the permission. */
        public boolean y(String permission) {
            return context != null && context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }

        /** Stores the picture at the url. */
        public void A(String url) {}
    }
}
