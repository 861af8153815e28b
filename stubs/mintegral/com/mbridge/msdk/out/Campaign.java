/* Stand-in for the Mintegral SDK: Campaign (the assets of a placeholder native ad), with only the members the project calls. */
package com.mbridge.msdk.out;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class Campaign {
    /**
     * Fixed here; SDK campaigns hold served ad data.
     */
    public String getAppName() { return "Mintegral native ad"; }
    public String getAppDesc() { return "A native ad from the Mintegral stand-in"; }
    public String getAdCall() { return "Install"; }
    public double getRating() { return 4.5; }
    public int getNumberRating() { return 1500; }
    public Drawable getIconDrawable() { return new ColorDrawable(0xFF208040); }
    public String getIconUrl() { return null; }
    public Drawable getBigDrawable() { return new ColorDrawable(0xFF20A060); }
    public String getImageUrl() { return null; }
    public String getPackageName() { return "com.example.advertised"; }
}
