/* Stand-in for the Bigo Ads SDK: the base of its ad loaders: answers on the main thread, with only the members the project calls. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import sg.bigo.ads.BigoAdSdk;

abstract class Loader {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final AdLoadListener listener;

    Loader(AdLoadListener listener) {
        this.listener = listener;
    }

    /** Answers with a new ad, or an error while the SDK is not initialized or the slot is empty. */
    void answer(String slotId, Supplier<Ad> ad) {
        if (!BigoAdSdk.isInitialized()) MAIN.post(() -> listener.onError(new AdError(1000, "SDK not initialized")));
        else if (slotId == null || slotId.isEmpty()) MAIN.post(() -> listener.onError(new AdError(1001, "Invalid slot id")));
        else MAIN.post(() -> listener.onAdLoaded(ad.get()));
    }
}
