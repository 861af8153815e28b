/*
 * Static one-line entry points for platform APIs: builders for media metrics events, a package
 * checksum request and a view translation value.
 */
package app.core;

import android.content.pm.PackageManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

import com.google.android.gms.internal.ads.zzatu;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class MetricsBuilderFactory {
    /**
     * Each factory returns a new builder on every call; nothing is cached or shared.
     */
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void requestPackageChecksums(PackageManager manager, String packageName, ArrayList args, zzatu callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Arguments follow PackageManager.requestChecksums: splits are excluded, 8 is passed as
        // the required-types mask, args as the installer certificate list, and results arrive
        // through callback. An unknown package throws NameNotFoundException.
        manager.requestChecksums(packageName, false, 8, args, callback);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue text) {
        builder.setValue("android:text", text);
    }
}
