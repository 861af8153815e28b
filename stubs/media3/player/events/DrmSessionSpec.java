/* Stand-in for media3's MediaItem (androidx.media3.common.MediaItem), under the name the code uses: its media id,
   live configuration and request metadata, with their bundle keys (private upstream). */
package player.events;

import android.net.Uri;
import android.os.Bundle;

public final class DrmSessionSpec implements Bundleable {
    public static final String FIELD_MEDIA_ID = "0";
    public static final DrmSessionSpec EMPTY = new DrmSessionSpec("");
    public static final Bundleable.Creator CREATOR = bundle -> new DrmSessionSpec(bundle.getString(FIELD_MEDIA_ID, ""));

    public final String mediaId;

    public DrmSessionSpec(String mediaId) {
        this.mediaId = mediaId;
    }

    /** MediaItem.DrmConfiguration.Builder. */
    public static final class Builder {
    }

    /** MediaItem.LiveConfiguration: the target live offset, unset by default. */
    public static final class LiveConfiguration implements Bundleable {
        public static final String FIELD_TARGET_OFFSET_MS = "0";
        public static final Bundleable.Creator CREATOR =
                bundle -> new LiveConfiguration(bundle.getLong(FIELD_TARGET_OFFSET_MS, -9223372036854775807L));

        public final long targetOffsetMs;

        public LiveConfiguration(long targetOffsetMs) {
            this.targetOffsetMs = targetOffsetMs;
        }
    }

    /** MediaItem.RequestMetadata: the URI, search query and extras the item was requested with. */
    public static final class RequestMetadata implements Bundleable {
        public static final String FIELD_MEDIA_URI = "0";
        public static final String FIELD_SEARCH_QUERY = "1";
        public static final String FIELD_EXTRAS = "2";

        public final Uri mediaUri;
        public final String searchQuery;
        public final Bundle extras;

        public RequestMetadata(Builder builder) {
            this.mediaUri = builder.mediaUri;
            this.searchQuery = builder.searchQuery;
            this.extras = builder.extras;
        }

        public static final class Builder {
            public Uri mediaUri;
            public String searchQuery;
            public Bundle extras;
        }
    }
}
