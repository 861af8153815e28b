/*
 * Keeps one shared set of device readers in Holder.instance. The consent reader works at once from
 * AdLogger's shared preferences. The permission and connection readers stay null until init runs
 * and are replaced on each later init. NetworkParameterBuilder adds nothing while the connection
 * manager is null.
 */
package com.velvovik.adapters.exchange.rendering.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tasks.AdLogger;

/**
 * What the exchange reads from the device: the user's consent (as IAB TCF stores it), the app's
 * permissions and the connection. The device and connection managers exist once the exchange is
 * initialized with a context.
 */
public class DeviceManagers {
    public final ConsentManager consentManager = new ConsentManager();
    public DeviceManager deviceManager;
    public ConnectionManager connectionManager;

    public static final class Holder {
        public static final DeviceManagers instance = new DeviceManagers();
    }

    public static void init(Context context) {
        // Only the application context is kept, so the managers never hold an activity.
        Context app = context.getApplicationContext();
        Holder.instance.deviceManager = new DeviceManager(app);
        Holder.instance.connectionManager = new ConnectionManager(app);
    }

    public static class ConsentManager {
        /** 1 when GDPR applies, 0 when it does not, null when unknown. */
        public Integer getGdprApplies() {
            SharedPreferences prefs = AdLogger.Companion.getSharedPreferences();
            // -1 marks missing preferences or a missing key. Any value other than 0 or 1 is
            // reported as unknown, so 2 gives null.
            int value = prefs == null ? -1 : prefs.getInt("IABTCF_gdprApplies", -1);
            return value == 0 || value == 1 ? value : null;
        }

        public String getPurposeConsents() {
            SharedPreferences prefs = AdLogger.Companion.getSharedPreferences();
            // The consent string is returned as stored, or null when the preferences or the key
            // are missing.
            return prefs == null ? null : prefs.getString("IABTCF_PurposeConsents", null);
        }
    }

    public static class DeviceManager {
        private final Context context;

        DeviceManager(Context context) {
            this.context = context;
        }

        public boolean hasPermission(String permission) {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static class ConnectionManager {
        /**
         * OFFLINE is never sent: NetworkParameterBuilder leaves connectiontype out when it sees
         * this value.
         */
        public static final int OFFLINE = 1;
        public static final int WIFI = 2;
        public static final int CELL = 3;

        private final Context context;

        ConnectionManager(Context context) {
            this.context = context;
        }

        @SuppressWarnings("deprecation")
        public int getConnectionType() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A missing connectivity service, no active network, or a network that is not yet
            // connected all count as offline.
            if (info == null || !info.isConnected()) return OFFLINE;
            // Any connected type that is not mobile, such as ethernet, is reported as WIFI.
            return info.getType() == ConnectivityManager.TYPE_MOBILE ? CELL : WIFI;
        }
    }
}
