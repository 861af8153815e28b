/* Stand-in for the Bigo Ads SDK: BannerAd (a placeholder view of the requested size), with only the members the project calls. */
package sg.bigo.ads.api;

import android.view.View;

public class BannerAd extends LoadedAd {
    private View view;

    BannerAd(AdSize size) {
        view = placeholder("Bigo " + size.width + "x" + size.height);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        impressionOnAttach(view);
    }

    public View adView() {
        return destroyed ? null : view;
    }
}
