/* Stand-in for the install-referrer library's internal aidl Codecs helper. */
package aidl;

public final class ParcelUtils {
    /** Marker written before a non-null parcelable. */
    public static final int initMarker = 1;
}
