/*
 * Stand-in for the Unity Ads SDK: UnityAds. Initialization with a game id completes at once on the
 * main thread; after it every placement loads a placeholder ad, shown as a full-screen dialog with
 * the network's name (a tap is a click, closing it completes the ad). No network calls are made.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_READY, INTERNAL_ERROR, NO_CONNECTION, TIMEOUT }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static volatile String gameId;

    /** Set by a test to have the network without ads to give: every load then answers NO_FILL. */
    public static volatile boolean noFill;

    private UnityAds() {}

    /**
     * Completion is always reported here, even for a null game id, though isInitialized then stays
     * false. Unity Ads reports an initialization failure instead.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        UnityAds.gameId = gameId;
        main.post(listener::onInitializationComplete);
    }

    public static boolean isInitialized() {
        return gameId != null;
    }

    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        main.post(() -> {
            if (!isInitialized()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
            } else if (noFill) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement " + placementId);
            } else {
                synchronized (loaded) {
                    loaded.add(placementId);
                }
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * The ad is used up by showing it, so a placement must load again before its next show.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        main.post(() -> {
            boolean ready;
            synchronized (loaded) {
                ready = loaded.remove(placementId);
            }
            if (!ready) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView view = new TextView(activity);
            view.setText("Unity Ads");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF37474F);
            view.setOnClickListener(v -> listener.onUnityAdsShowClick(placementId));
            dialog.setContentView(view);
            // Closing always counts as COMPLETED here, while Unity Ads also reports SKIPPED.
            dialog.setOnDismissListener(d -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
            dialog.show();
            listener.onUnityAdsShowStart(placementId);
        });
    }
}
