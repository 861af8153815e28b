/* Stand-in for media3's MediaItem (androidx.media3.common.MediaItem), under the name the code uses. */
package player.events;

public final class DrmSessionSpec {
    /** MediaItem.DrmConfiguration.Builder. */
    public static final class Builder {
    }
}
