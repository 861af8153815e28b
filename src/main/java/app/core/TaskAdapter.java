/*
 * One class implements many single-method callback interfaces, and the kind field chooses the
 * behavior where a method has several. invoke only null-checks its argument as a playback or event
 * listener. fromBundle rebuilds a clipping configuration for kind 11 and a percent rating for any
 * other kind. apply builds an AnalyticsCollector for kind 4 and otherwise queries the transport
 * contexts that have events. getScore ranks codecs, accept passes every value, and the remaining
 * interface methods forward to external helpers; the static methods are small string, map and
 * lookup helpers that ignore kind.
 */
package app.core;

import analytics.AnalyticsCollector;
import analytics.PlaybackListener;

import app.dispatch.TypedDispatcher;

import callbacks.Callback;

import codec.CodecInfo;
import codec.CodecUtil;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import common.ListenerList;

import com.google.common.base.Function;

import player.events.Bundleable;
import player.events.DrmSessionSpec;
import player.events.PercentRating;
import player.events.Rating;

import playeranalytics.EventListener;

import rules.Entries;
import rules.Filter;

import storage.EventStore;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.zzv;
import com.yandex.mobile.ads.impl.rp;

import io.appmetrica.analytics.impl.An;
import io.appmetrica.analytics.impl.xn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class TaskAdapter implements Function, ListenerSet.EventInvoker, EventStore.Function, Bundleable.Creator, Callback, Filter, ListenerList.Event, rp, An, CodecUtil.ScoreProvider {
    public final int kind;

    /**
     * time and eventTime are not stored.
     */
    public TaskAdapter(int kind, long time, EventListener.EventTime eventTime) {
        // This form always uses kind 17, whatever is passed in.
        this.kind = 17;
    }

    public TaskAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object p) {
        // Every branch only casts and calls getClass(), so a wrong type throws ClassCastException
        // and null throws NullPointerException; no callback is invoked.
        switch (kind) {
            case 7:
                {
                    ((PlaybackListener) p).getClass();
                    return;
                }
            case 8:
                {
                    ((PlaybackListener) p).getClass();
                    return;
                }
            case 9:
                {
                    ((PlaybackListener) p).getClass();
                    return;
                }
            case 15:
                {
                    ((EventListener) p).getClass();
                    return;
                }
            case 16:
                {
                    ((EventListener) p).getClass();
                    return;
                }
            default:
                {
                    ((EventListener) p).getClass();
                    return;
                }
        }
    }

    @Override
    public final int getScore(Object p) {
        String name = ((CodecInfo) p).name;
        // Names starting with "OMX.google" or "c2.android" score 1, "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1 below SDK 26, and everything else scores 0. For example,
        // "c2.android.aac.decoder" gives 1.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public final boolean accept(Object p) {
        // Every value passes, null included, because the result is the constant true.
        String value = (String) p;
        Entry entry = Entries.DEFAULT;
        return true;
    }

    @Override
    public final JSONObject a(JSONObject capInfo, JSONObject cfg) {
        return xn.a(capInfo, cfg);
    }

    @Override
    public final void a(Object obj) {
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).b();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 11:
                {
                    // Each field falls back to the UNSET default when its key is missing from the
                    // bundle.
                    DrmSessionSpec.ClippingConfiguration.Builder builder = new DrmSessionSpec.ClippingConfiguration.Builder();
                    DrmSessionSpec.ClippingConfiguration defaults = DrmSessionSpec.ClippingConfiguration.UNSET;
                    long defaultStart = defaults.startPositionMs;
                    long start = bundle.getLong(DrmSessionSpec.ClippingConfiguration.KEY_START_POSITION, defaultStart);
                    // A negative start fails checkArgument with IllegalArgumentException.
                    Assertions.checkArgument(start >= 0L);
                    builder.startPositionMs = start;
                    long defaultEnd = defaults.endPositionMs;
                    long end = bundle.getLong(DrmSessionSpec.ClippingConfiguration.KEY_END_POSITION, defaultEnd);
                    // End must be Long.MIN_VALUE or at least 0, so -5 is rejected while
                    // Long.MIN_VALUE passes.
                    Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0L);
                    builder.endPositionMs = end;
                    boolean relativeToLiveWindow = defaults.relativeToLiveWindow;
                    builder.relativeToLiveWindow = bundle.getBoolean(DrmSessionSpec.ClippingConfiguration.KEY_RELATIVE_TO_LIVE_WINDOW, relativeToLiveWindow);
                    boolean relativeToDefaultPosition = defaults.relativeToDefaultPosition;
                    builder.relativeToDefaultPosition = bundle.getBoolean(DrmSessionSpec.ClippingConfiguration.KEY_RELATIVE_TO_DEFAULT_POSITION, relativeToDefaultPosition);
                    boolean startsAtKeyFrame = defaults.startsAtKeyFrame;
                    builder.startsAtKeyFrame = bundle.getBoolean(DrmSessionSpec.ClippingConfiguration.KEY_STARTS_AT_KEY_FRAME, startsAtKeyFrame);
                    return new DrmSessionSpec.ClippingProperties(builder);
                }
            default:
                {
                    // The type key must hold 1; a missing key reads as -1 and fails the check.
                    Assertions.checkArgument(bundle.getInt(Rating.KEY_TYPE, -1) == 1);
                    float value = bundle.getFloat(PercentRating.KEY_VALUE, -1.0F);
                    // A missing value reads as -1.0 and yields the no-argument rating; a stored
                    // 42.5 yields a rating with that value.
                    return value == -1.0F ? new PercentRating() : new PercentRating(value);
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 4:
                return new AnalyticsCollector((Clock) obj);
            default:
                // Returns each transport context that has at least one event, listed once because
                // of DISTINCT, with rows turned into objects by a kind 7 TypedDispatcher.
                return (List) EventStore.withCursor(((SQLiteDatabase) obj)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new TypedDispatcher(7));
        }
    }

    public TaskAdapter(PlaybackListener.PlaybackEventOptions options, String value, long first, long second, int kind) {
        // Apart from kind, none of the arguments are stored.
        this.kind = kind;
    }

    public TaskAdapter(int kind, Object obj, Object obj2) {
        this.kind = kind;
    }

    public static int hashCombine(int value, int seed, int multiplier) {
        // Integer.hashCode(int) is the value itself, so value 3, seed 5 and multiplier 31 give (3
        // + 5) * 31 = 248; overflow wraps silently.
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    public static int toStatusCode(int i) {
        // Maps 1 to -1 and 2 to 0, and 3 through 6 to 4 through 7; any other input hits throw
        // null, which throws NullPointerException.
        switch (i) {
            case 1:
                return -1;
            case 2:
                return 0;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                throw null;
        }
    }

    public static Object getFromEnd(int index, ArrayList list) {
        // index counts back from the end with 1 as the last element: index 1 on [a, b, c] gives c,
        // while 0 or a value above the size throws IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }

    public static String formatIndexed(int value, int bound, String prefix, String suffix) {
        // For example, (3, 10, "item ", " of ") gives "item 3 of 10".
        var builder = new StringBuilder(prefix).append(value).append(suffix);
        return builder.append(bound).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        // The result includes whatever the builder already held before the label.
        return builder.toString();
    }

    public static void appendStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendAll(StringBuilder builder, int value, String a, String b, String c) {
        // The number is appended before the three strings.
        builder.append(value).append(a).append(b).append(c);
    }

    public static void putPair(HashMap map, String key1, Integer value1, int value2, String key2) {
        // value2 is boxed on put; if key1 equals key2, the second put replaces the first.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void putCurrentTime(Bundle bundle, String key) {
        // Stores the time in milliseconds as returned by the external clock.
        bundle.putLong(key, zzv.zzC().currentTimeMillis());
    }

    public static String concat(String left, String right) {
        // Java string concatenation turns a null side into "null".
        return left + right;
    }

    public static String appendWithChar(StringBuilder builder, String text, char ch) {
        builder.append(text);
        builder.append(ch);
        // The result includes all prior builder content, not just text and ch.
        return builder.toString();
    }

    public static com.mbridge.msdk.foundation.same.report.l_2 buildRequest(String endpoint) {
        // The request is built through the external builder class from the endpoint alone.
        return new com.mbridge.msdk.foundation.same.report.l_2.b_2(endpoint).a();
    }
}
