/* Stand-in for media3's MediaItem (androidx.media3.common.MediaItem), under the name the code uses: its media id,
   clipping, live configuration, metadata and request metadata, with their bundle keys (private upstream). The
   creators are the in-tree ones (app.core.IntAdapter, app.tasks.ParserHelper, app.core.TaskAdapter and
   app.dispatch.TypedDispatcher read these bundles). */
package player.events;

import android.net.Uri;
import android.os.Bundle;

public final class DrmSessionSpec implements BundleConvertible {
    public static final String FIELD_MEDIA_ID = "0";
    public static final String KEY_ID = FIELD_MEDIA_ID;
    public static final String KEY_CONFIG = "1";
    public static final String KEY_METADATA = "2";
    public static final String KEY_CLIP = "3";
    public static final String KEY_REQUEST = "4";
    public static final DrmSessionSpec EMPTY = new DrmSessionSpec("");
    public static final Bundleable.Creator CREATOR = new app.core.IntAdapter(0);

    public final String mediaId;
    public final ClipProperties clippingConfiguration;
    public final Object localConfiguration;
    public final Config liveConfiguration;
    public final SpecMetadata mediaMetadata;
    public final Request requestMetadata;

    public DrmSessionSpec(String mediaId) {
        this(mediaId, ClipProperties.DEFAULT, null, Config.DEFAULT, SpecMetadata.EMPTY, Request.DEFAULT);
    }

    public DrmSessionSpec(String mediaId, ClipProperties clippingConfiguration, Object localConfiguration,
            Config liveConfiguration, SpecMetadata mediaMetadata, Request requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** MediaItem.DrmConfiguration.Builder. */
    public static final class Builder {
    }

    /** MediaItem.LiveConfiguration: the target live offset, unset by default. */
    public static class LiveConfiguration implements Bundleable {
        public static final String FIELD_TARGET_OFFSET_MS = "0";
        public static final Bundleable.Creator CREATOR = new app.tasks.ParserHelper(12);

        public final long targetOffsetMs;

        public LiveConfiguration(long targetOffsetMs) {
            this.targetOffsetMs = targetOffsetMs;
        }
    }

    /** MediaItem.LiveConfiguration with its offset bounds and playback speeds. */
    public static final class Config extends LiveConfiguration {
        public static final String KEY_TARGET_OFFSET_MS = FIELD_TARGET_OFFSET_MS;
        public static final String KEY_MIN_OFFSET_MS = "1";
        public static final String KEY_MAX_OFFSET_MS = "2";
        public static final String KEY_MIN_PLAYBACK_SPEED = "3";
        public static final String KEY_MAX_PLAYBACK_SPEED = "4";
        public static final Bundleable.Creator CREATOR = LiveConfiguration.CREATOR;
        public static final Config DEFAULT = new Config(-9223372036854775807L, -9223372036854775807L,
                -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);

        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public Config(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            super(targetOffsetMs);
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }

    /** MediaItem.ClippingConfiguration's creator. */
    public static final class Clip {
        public static final Bundleable.Creator CREATOR = new app.core.TaskAdapter(11);

        private Clip() {}
    }

    /** MediaItem.ClippingConfiguration: start and end positions and how they are read. */
    public static class ClippingConfiguration implements Bundleable {
        public static final String KEY_START_POSITION = "0";
        public static final String KEY_END_POSITION = "1";
        public static final String KEY_RELATIVE_TO_LIVE_WINDOW = "2";
        public static final String KEY_RELATIVE_TO_DEFAULT_POSITION = "3";
        public static final String KEY_STARTS_AT_KEY_FRAME = "4";
        public static final ClippingConfiguration UNSET = new ClippingConfiguration(new Builder());

        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        public ClippingConfiguration(Builder builder) {
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
            this.relativeToLiveWindow = builder.relativeToLiveWindow;
            this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
            this.startsAtKeyFrame = builder.startsAtKeyFrame;
        }

        /**
         * Fields are set directly and never checked, unlike media3's
         * ClippingConfiguration.Builder, whose setters reject a negative start position and a
         * negative end position other than the end-of-source value.
         */
        public static final class Builder {
            public long startPositionMs;
            public long endPositionMs = Long.MIN_VALUE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    /** MediaItem.ClippingProperties (its second name). */
    public static class ClipProperties extends ClippingConfiguration {
        public static final ClipProperties DEFAULT = new ClippingProperties(new Builder());

        public ClipProperties(Builder builder) {
            super(builder);
        }
    }

    /** MediaItem.ClippingProperties. */
    public static final class ClippingProperties extends ClipProperties {
        public ClippingProperties(Builder builder) {
            super(builder);
        }
    }

    /** MediaItem.RequestMetadata's first name, with its creator and empty value. */
    public static class Request implements Bundleable {
        public static final Bundleable.Creator CREATOR = new app.dispatch.TypedDispatcher(9);
        public static final Request DEFAULT = new RequestMetadata(new RequestMetadata.Builder());
    }

    /** MediaItem.RequestMetadata: the URI, search query and extras the item was requested with. */
    public static final class RequestMetadata extends Request {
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
