/* Stand-in for the Mintegral SDK: MBMediaView (shows the campaign's big image), with only the members the project calls. */
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK toggles video sound.
     */
    public void setVideoSoundOnOff(boolean on) {}

    public void setNativeAd(Campaign campaign) {
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(campaign.getBigDrawable());
        addView(image, new LayoutParams(-1, -1));
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {}

    public void destory() {
        removeAllViews();
    }
}
