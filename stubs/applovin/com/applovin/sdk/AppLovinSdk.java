/*
 * Stand-in for the AppLovin SDK: AppLovinSdk, one per application. Its key comes from the
 * manifest's "applovin.sdk.key" meta-data, initialization completes at once on the main thread,
 * and no network calls are made.
 */
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps one instance per application context and replaces it when a different one is passed; each
 * caller of that instance shares its settings and ad service.
 */
public final class AppLovinSdk {
    public static final String VERSION = "13.0.1";
    private static AppLovinSdk instance;

    final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinAdService adService = new AppLovinAdService(this);
    volatile String initializedKey;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new AppLovinSdk(app);
        return instance;
    }

    public String getSdkKey() {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.getString("applovin.sdk.key");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public boolean isInitialized() {
        return initializedKey != null;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        // A null key leaves isInitialized false, so every later ad load fails with -22.
        initializedKey = configuration.getSdkKey();
        AppLovinSdkConfiguration result = new AppLovinSdkConfiguration();
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(result));
    }
}
