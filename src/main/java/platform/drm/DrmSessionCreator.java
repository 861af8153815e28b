/*
 * Holds a lock object and a static factory that requires a non-null builder and then prepares a
 * session config and an empty header map.
 */
package platform.drm;

import config.SessionConfig;

import player.events.DrmSessionSpec;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class DrmSessionCreator {
    public final Object lock = new Object();

    public static com.google.android.exoplayer2.drm.a_2 createSession(DrmSessionSpec.Builder builder) {
        SessionConfig config = new SessionConfig();
        Objects.requireNonNull(builder);
        Map<String, String> headers = new HashMap<>();
        throw null;
    }
}
