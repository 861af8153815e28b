/* Stand-in for the Google Mobile Ads SDK: AdMobAdapter, the key of AdMob's own request extras. */
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
