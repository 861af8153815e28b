/*
 * Routes calls from several single-method callback interfaces through one object, with kind
 * choosing the branch each method takes, and adds stateless static helpers for strings, maps,
 * spans, logging and encoded sizes. invoke calls onRenderedFirstFrame for kind 0 and otherwise
 * only dereferences the listener. apply turns a store cursor into backend contexts or passes an ad
 * object to a helper. fromBundle rebuilds request metadata or a star rating. Since kind is fixed
 * at construction, one instance follows the same kind in every interface.
 */
package app.dispatch;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.Base64;

import androidx.media3.common.Player;
import app.core.ListenerSet;
import app.core.Logger2;
import app.wrapper.Wrapper;
import androidx.arch.core.util.Function;
import kotlin.collections.MapsKt;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.google.android.gms.internal.ads.zzgww;
import com.google.android.gms.internal.measurement.zzjj;
import com.ironsource.mediationsdk.logger.IronLog;
import kotlin.Pair;
import inject.Provider;
import player.analytics.AnalyticsEventListener;
import player.events.Bundleable;
import player.events.DrmSessionSpec;
import player.events.Rating;
import player.events.StarRating;
import player.listeners.PlayerEventListener;
import androidx.media3.common.util.Assertions;
import player.util.PlayerListenerSet;
import transport.api.Priority;
import transport.runtime.BackendContext;
import transport.store.EventStore;
import transport.util.PriorityMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements several single-method callback interfaces in one class; {@code kind}
 * selects which behaviour an instance has.
 */
public final class TypedDispatcher implements
        ListenerSet.EventInvoker,
        EventStore.CursorFunction,
        Bundleable.Creator,
        Provider,
        PlayerListenerSet.Event,
        Function {

    /**
     * Read by invoke (0, 1 to 5, other), apply (7, 22, other) and fromBundle (9, other); a value
     * not listed falls to that method's default branch.
     */
    public final int kind;

    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Adds the value zzgww.zzD gives for result to chunk and offset; int addition wraps on
     * overflow instead of failing.
     */
    public static int adsEncodedSizeSum(int result, int chunk, int offset) {
        return zzgww.zzD(result) + chunk + offset;
    }

    public static int measurementEncodedSizeSum(int result, int chunk, int offset) {
        return zzjj.zzA(result) + chunk + offset;
    }

    /**
     * Writes into the caller's builder and returns all of its text: with "a" already in sb, value
     * 7 and suffix "s" gives "a7s", and sb keeps it.
     */
    public static String appendLongAndSuffix(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * StringBuilder appends a null uri as the text "null".
     */
    public static String prefixUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    /**
     * Uses the runtime class, so an Integer gives "java.lang.Integer" plus suffix; a null number
     * throws NullPointerException.
     */
    public static String classNameWithSuffix(Number number, String suffix) {
        return number.getClass().getName().concat(suffix);
    }

    public static StringBuilder buildWithLong(String head, long value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }

    public static HashMap<String, String> singletonHashMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Unlike singletonHashMap, the result comes from Kotlin's mapOf and is read-only.
     */
    public static Map<String, String> singletonMap(String key, String value) {
        Map<String, String> map = MapsKt.mapOf(new Pair<>(key, value));
        return map;
    }

    /**
     * start and end must lie within ssb with start not after end, or setSpan throws.
     */
    public static void underline(SpannableStringBuilder ssb, int start, int end, int flags) {
        ssb.setSpan(new UnderlineSpan(), start, end, flags);
    }

    public static void logVerbose(String prefix, String message, IronLog logger) {
        logger.verbose(new StringBuilder(prefix).append(message).toString());
    }

    public static void logConcatWarning(String prefix, String message, String tag) {
        Logger2.logWarning(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Any code outside 1 to 6, such as 0, returns the string "null", not a null reference.
     */
    public static String playbackStateName(int error) {
        switch (error) {
            case 1: return "UNDEFINED";
            case 2: return "PLAYBACK_NOT_STARTED";
            case 3: return "PLAYING";
            case 4: return "PAUSED_BY_USER";
            case 5: return "PAUSED_AUTO";
            case 6: return "PLAYBACK_FINISHED";
            default: return "null";
        }
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 1 to 5 only call getClass, so a null listener throws NullPointerException; kinds
        // above 5 cast to AnalyticsEventListener and throw ClassCastException on other listener
        // types.
        switch (kind) {
            case 0:
                ((Player.Listener) listener).onRenderedFirstFrame();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                ((PlayerEventListener) listener).getClass();
                break;
            default:
                ((AnalyticsEventListener) listener).getClass();
                break;
        }
    }

    @Override
    public Object get() {
        return Wrapper.DEFAULT;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 7: {
                Cursor cursor = (Cursor) input;
                ArrayList<BackendContext> list = new ArrayList<>();
                // Reading starts from the cursor's current position, so a fresh cursor yields
                // every row; column 0 is never read and the cursor stays open.
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(1);
                    if (backendName == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                    String encodedExtras = cursor.getString(3);
                    // A null column gives null extras, not an empty array; a row ("b", 1, null)
                    // becomes a context named "b" with null extras and the priority mapped from 1.
                    byte[] extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
                    list.add(new BackendContext(backendName, extras, priority));
                }
                return list;
            }
            case 22:
                // This and the default branch both cast input to tl, so other types throw
                // ClassCastException.
                return com.applovin.impl.sdk.ad.b_2.R((tl) input);
            default:
                return AppLovinNativeAdImpl.x((tl) input);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 9: {
                DrmSessionSpec.RequestMetadata.Builder builder = new DrmSessionSpec.RequestMetadata.Builder();
                builder.mediaUri = (Uri) bundle.getParcelable(DrmSessionSpec.RequestMetadata.FIELD_MEDIA_URI);
                builder.searchQuery = bundle.getString(DrmSessionSpec.RequestMetadata.FIELD_SEARCH_QUERY);
                builder.extras = bundle.getBundle(DrmSessionSpec.RequestMetadata.FIELD_EXTRAS);
                return new DrmSessionSpec.RequestMetadata(builder);
            }
            default: {
                // A bundle with no rating type reads as -1 and is rejected like any type other
                // than 2.
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 2);
                // A bundle holding only type 2 becomes new StarRating(5).
                int maxStars = bundle.getInt(StarRating.FIELD_MAX_STARS, 5);
                float starRating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0F);
                // -1 means no rating was stored
                return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
            }
        }
    }

    public TypedDispatcher(int kind, Object onStart0, Object onStop) {
        this.kind = kind;
    }

    /**
     * Kind 5 is handled like 1 to 4 by invoke and reaches the default branch of apply and
     * fromBundle.
     */
    public TypedDispatcher(PlayerEventListener.PositionInfo positionInfo, boolean flag) {
        this.kind = 5;
    }

    /**
     * Kind 16 sends invoke, apply and fromBundle to their default branches.
     */
    public TypedDispatcher(AnalyticsEventListener.EventTime container, int count, long firstValue, long q) {
        this.kind = 16;
    }

    /**
     * Kind 13 behaves like 16 in every method.
     */
    public TypedDispatcher(AnalyticsEventListener.EventTime container, DrmSessionSpec spec, int length) {
        this.kind = 13;
    }

    /**
     * Here kind comes from the third argument p.
     */
    public TypedDispatcher(Object cls, int bookkeep, int p) {
        this.kind = p;
    }
}
