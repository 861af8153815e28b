/* Stand-in for a Google Mobile Ads internal (obfuscated zzatu: a checksums listener), as the type the code hands to PackageManager. */
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public class zzatu implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
