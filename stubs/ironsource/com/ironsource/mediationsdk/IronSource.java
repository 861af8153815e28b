/*
 * Stand-in for the IronSource (LevelPlay) SDK: IronSource, the SDK's static entry. After init with
 * an app key, every load gives a placeholder ad on the main thread (before it, loads fail with 508,
 * "init not finished"). Full-screen ads show as a dialog with the network's name: opened when it
 * opens, a tap is a click, closing it rewards (rewarded video) and closes. Shown ads report their
 * impression to the impression listeners. No network calls are made.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER, NATIVE_AD }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final CopyOnWriteArrayList<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();
    private static final Map<String, String> metaData = new HashMap<>();
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewardedVideos = new HashSet<>();
    private static final Map<String, ISDemandOnlyBannerLayout> demandOnlyBanners = new HashMap<>();
    private static volatile String appKey;
    private static Boolean consent;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoManualListener rewardedVideoListener;
    private static ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
    private static ISDemandOnlyRewardedVideoListener demandOnlyRewardedVideoListener;
    private static AdInfo interstitial;
    private static AdInfo rewardedVideo;

    private IronSource() {}

    public static void init(Context context, String appKey, InitializationListener listener) {
        IronSource.appKey = appKey;
        main.post(listener::onInitializationComplete);
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    /**
     * This stub only stores the flag for getConsent, unlike the SDK, which also passes consent on
     * to its mediated networks.
     */
    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static Boolean getConsent() {
        return consent;
    }

    public static void setMetaData(String key, String value) {
        synchronized (metaData) {
            metaData.put(key, value);
        }
    }

    public static String getMetaData(String key) {
        synchronized (metaData) {
            return metaData.get(key);
        }
    }

    /**
     * This stub ignores both the configuration and the ad unit, so later loads are unaffected,
     * unlike the SDK, which applies the waterfall settings to that ad unit's loads.
     */
    public static void setWaterfallConfiguration(WaterfallConfiguration configuration, AD_UNIT adUnit) {
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.addIfAbsent(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    static void reportImpression(String adUnit, AdInfo info) {
        ImpressionData data = new ImpressionData(adUnit, info.getAdNetwork(), info.getInstanceId(), adUnit + "-" + info.getInstanceId());
        for (ImpressionDataListener listener : impressionListeners) listener.onImpressionSuccess(data);
    }

    private static IronSourceError notInitialized() {
        return appKey == null ? new IronSourceError(508, "Init not finished") : null;
    }

    // region LevelPlay banner
    public static void loadBanner(IronSourceBannerLayout layout) {
        main.post(() -> {
            if (layout.listener == null || layout.isDestroyed()) return;
            IronSourceError error = notInitialized();
            if (error != null) {
                layout.listener.onAdLoadFailed(error);
                return;
            }
            AdInfo info = new AdInfo("ironsource", "0");
            layout.render(info);
            layout.listener.onAdLoaded(info);
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        main.post(layout::destroy);
    }
    // endregion

    // region LevelPlay interstitial and rewarded video
    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        main.post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            IronSourceError error = notInitialized();
            if (error != null) {
                listener.onAdLoadFailed(error);
                return;
            }
            interstitial = new AdInfo("ironsource", "0");
            listener.onAdReady(interstitial);
        });
    }

    public static boolean isInterstitialReady() {
        return interstitial != null;
    }

    public static void showInterstitial(Activity activity) {
        AdInfo info = interstitial;
        interstitial = null;
        LevelPlayInterstitialListener listener = interstitialListener;
        if (info == null || listener == null) return;
        present(activity, "interstitial", info, () -> {
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
        }, () -> listener.onAdClicked(info), () -> listener.onAdClosed(info));
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
        main.post(() -> {
            LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
            if (listener == null) return;
            IronSourceError error = notInitialized();
            if (error != null) {
                listener.onAdLoadFailed(error);
                return;
            }
            rewardedVideo = new AdInfo("ironsource", "0");
            listener.onAdReady(rewardedVideo);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideo != null;
    }

    public static void showRewardedVideo(Activity activity) {
        AdInfo info = rewardedVideo;
        rewardedVideo = null;
        LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
        if (info == null || listener == null) return;
        Placement placement = new Placement();
        present(activity, "rewarded_video", info, () -> listener.onAdOpened(info),
                () -> listener.onAdClicked(placement, info), () -> {
                    listener.onAdRewarded(placement, info);
                    listener.onAdClosed(info);
                });
    }
    // endregion

    // region Demand-only instances
    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        main.post(() -> {
            ISDemandOnlyInterstitialListener listener = demandOnlyInterstitialListener;
            if (listener == null) return;
            IronSourceError error = notInitialized();
            if (error != null) {
                listener.onInterstitialAdLoadFailed(instanceId, error);
                return;
            }
            synchronized (readyInterstitials) {
                readyInterstitials.add(instanceId);
            }
            listener.onInterstitialAdReady(instanceId);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        synchronized (readyInterstitials) {
            return readyInterstitials.contains(instanceId);
        }
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        ISDemandOnlyInterstitialListener listener = demandOnlyInterstitialListener;
        Activity activity = ContextProvider.getInstance().getCurrentActiveActivity();
        synchronized (readyInterstitials) {
            if (!readyInterstitials.remove(instanceId) || listener == null) return;
        }
        if (activity == null) {
            main.post(() -> listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(1036, "No activity to show on")));
            return;
        }
        present(activity, "interstitial", new AdInfo("ironsource", instanceId), () -> listener.onInterstitialAdOpened(instanceId),
                () -> listener.onInterstitialAdClicked(instanceId), () -> listener.onInterstitialAdClosed(instanceId));
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyRewardedVideoListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        main.post(() -> {
            ISDemandOnlyRewardedVideoListener listener = demandOnlyRewardedVideoListener;
            if (listener == null) return;
            IronSourceError error = notInitialized();
            if (error != null) {
                listener.onRewardedVideoAdLoadFailed(instanceId, error);
                return;
            }
            synchronized (readyRewardedVideos) {
                readyRewardedVideos.add(instanceId);
            }
            listener.onRewardedVideoAdLoadSuccess(instanceId);
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        synchronized (readyRewardedVideos) {
            return readyRewardedVideos.contains(instanceId);
        }
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        ISDemandOnlyRewardedVideoListener listener = demandOnlyRewardedVideoListener;
        Activity activity = ContextProvider.getInstance().getCurrentActiveActivity();
        synchronized (readyRewardedVideos) {
            if (!readyRewardedVideos.remove(instanceId) || listener == null) return;
        }
        if (activity == null) {
            main.post(() -> listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(1036, "No activity to show on")));
            return;
        }
        present(activity, "rewarded_video", new AdInfo("ironsource", instanceId), () -> listener.onRewardedVideoAdOpened(instanceId),
                () -> listener.onRewardedVideoAdClicked(instanceId), () -> {
                    listener.onRewardedVideoAdRewarded(instanceId);
                    listener.onRewardedVideoAdClosed(instanceId);
                });
    }

    /**
     * This stub ignores the size argument, unlike the SDK, which sizes the demand-only banner from
     * it.
     */
    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        main.post(() -> {
            if (layout.getBannerDemandOnlyListener() == null || layout.isDestroyed()) return;
            IronSourceError error = notInitialized();
            if (error != null) {
                layout.getBannerDemandOnlyListener().onBannerAdLoadFailed(instanceId, error);
                return;
            }
            synchronized (demandOnlyBanners) {
                demandOnlyBanners.put(instanceId, layout);
            }
            layout.render(instanceId);
            layout.getBannerDemandOnlyListener().onBannerAdLoaded(instanceId);
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout layout;
        synchronized (demandOnlyBanners) {
            layout = demandOnlyBanners.remove(instanceId);
        }
        if (layout != null) main.post(layout::destroy);
    }
    // endregion

    private static void present(Activity activity, String adUnit, AdInfo info, Runnable onOpen, Runnable onClick, Runnable onClose) {
        main.post(() -> {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView view = new TextView(activity);
            view.setText("ironSource");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF6A1B9A);
            view.setOnClickListener(v -> onClick.run());
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> onClose.run());
            dialog.show();
            onOpen.run();
            reportImpression(adUnit, info);
        });
    }
}
