/* Stand-in for the Google Mobile Ads SDK: MediationExtrasReceiver, an adapter that takes request extras. */
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
