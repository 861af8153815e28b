/* Stand-in for the Bigo Ads SDK: NativeAd (assets of a placeholder ad; registering fills the views), with only the members the project calls. */
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class NativeAd extends LoadedAd {
    public String getTitle() {
        return "Bigo native ad";
    }

    public String getDescription() {
        return "A native ad from the Bigo stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Bigo";
    }

    public String getWarning() {
        return "";
    }

    /** Sets each tagged text view's asset (2 title, 6 description, 7 call to action, 10 advertiser) and its clicks. */
    public void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView icon,
                                           AdOptionsView options, List<View> clickableViews) {
        fill(container);
        impressionOnAttach(container);
        // Icon and options views stay empty, unlike Bigo, which fills them.
        if (mediaView != null) mediaView.addView(placeholder("Bigo"));
        for (View view : clickableViews) {
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        }
    }

    private void fill(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) fill((ViewGroup) child);
            else if (child instanceof TextView && child.getTag() instanceof Integer) {
                int tag = (Integer) child.getTag();
                String text = tag == 2 ? getTitle() : tag == 6 ? getDescription() : tag == 7 ? getCallToAction()
                        : tag == 10 ? getAdvertiser() : tag == 8 ? getWarning() : null;
                if (text != null) ((TextView) child).setText(text);
            }
        }
    }
}
