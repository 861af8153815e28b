/* Stand-in for the Bigo Ads SDK: BigoAdSdk (initialize keeps the application context), with only the members the project calls. */
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    private static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface InitListener {
        void onInitialized();
    }

    private BigoAdSdk() {}

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        BigoAdSdk.context = context.getApplicationContext();
        MAIN.post(listener::onInitialized);
    }

    public static boolean isInitialized() {
        return context != null;
    }

    /** The context initialize was given; the loaders build their ads' views with it. */
    public static Context getContext() {
        return context;
    }
}
