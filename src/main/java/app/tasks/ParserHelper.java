/*
 * Implements many small callback interfaces in one class, and some methods branch on the type
 * value given at construction. fromBundle rebuilds a track selection override for type 4 and a
 * DrmSessionSpec.Config for type 12. Any other type restores a rating, choosing the creator from a
 * field stored in the bundle. a(Bundle) and invoke also branch on type, while the other instance
 * methods ignore it. The static helpers join strings, fill maps and set spans or layout rules.
 */
package app.tasks;

import dispatch.ComposeSetter;

import player.events.DrmSessionSpec;
import player.events.HeartRating;
import player.events.PercentageRating;
import player.events.Rating;
import player.events.StarRating;
import player.events.ThumbRating;

import player.listeners.PlayerEventListener;

import app.core.IntAdapter;
import app.core.ListenerSet;

import helpers.Helper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;

import com.applovin.impl.a7_2;
import com.applovin.impl.co;
import com.applovin.impl.l6_2;
import com.applovin.impl.o2_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.yandex.mobile.ads.impl.rp;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

public final class ParserHelper implements futures.FutureAdapter.Resolver, callbacks.ReleaseCallback, player.events.Bundleable.Creator, ListenerSet.EventInvoker, json.parsing.ListValidator, util.ListenerList.Event, helpers.HelperFactory, a7_2.b_2, o2_2.a_2, rp {
    /**
     * Selects the branch in fromBundle, a(Bundle) and invoke.
     */
    public final int type;

    public ParserHelper(int type) {
        this.type = type;
    }

    /**
     * Ignores both arguments and sets type to 16. No switch has a case for 16, so every switch
     * takes its default branch.
     */
    public ParserHelper(analytics.AnalyticsListener.EventTime context0, boolean context1) {
        this.type = 16;
    }

    /**
     * The two context arguments are discarded, and only type is kept.
     */
    public ParserHelper(int type, Object context0, Object context1) {
        this.type = type;
    }

    @Override
    public Object startWork(futures.FutureAdapter.Completer callback) {
        return androidx.work.c_2.a(callback);
    }

    @Override
    public void a() {
        a7_2.b_2.d();
    }

    @Override
    public void a(Object obj) {
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).a();
    }

    public void release(Object context) {
        ((codec.CodecWrapper.Entry) context).resource.release();
    }

    @Override
    public player.events.Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 4:
                // A missing group index or track type reads as -1, and checkArgument rejects it.
                // Both values must be zero or greater.
                int i = bundle.getInt(trackselection.TrackSelector.SelectionOverride.KEY_GROUP_INDEX, -1);
                int[] intArrayList = bundle.getIntArray(trackselection.TrackSelector.SelectionOverride.KEY_TRACKS);
                int i4 = bundle.getInt(trackselection.TrackSelector.SelectionOverride.KEY_TRACK_TYPE, -1);
                androidx.media3.common.util.Assertions.checkArgument((i < 0 || i4 < 0) ? false : true);
                // A missing track array throws NullPointerException here, after the index checks
                // pass.
                intArrayList.getClass();
                return new trackselection.TrackSelector.SelectionOverride(i, intArrayList, i4);
            case 12:
                // Each missing key falls back to a fixed default instead of failing.
                return new DrmSessionSpec.Config(bundle.getLong(DrmSessionSpec.Config.KEY_TARGET_OFFSET_MS, -9223372036854775807L), bundle.getLong(DrmSessionSpec.Config.KEY_MIN_OFFSET_MS, -9223372036854775807L), bundle.getLong(DrmSessionSpec.Config.KEY_MAX_OFFSET_MS, -9223372036854775807L), bundle.getFloat(DrmSessionSpec.Config.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f), bundle.getFloat(DrmSessionSpec.Config.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
            default:
                // The stored type picks the creator: 0 is heart, 1 is percentage, 2 is star and 3
                // is thumb. A missing field reads -1 and, like any other value, throws
                // IllegalArgumentException.
                int i2 = bundle.getInt(Rating.FIELD_RATING_TYPE, -1);
                if (i2 == 0) {
                    return HeartRating.CREATOR.fromBundle(bundle);
                } else if (i2 == 1) {
                    return PercentageRating.CREATOR.fromBundle(bundle);
                } else if (i2 == 2) {
                    return StarRating.CREATOR.fromBundle(bundle);
                } else if (i2 == 3) {
                    return ThumbRating.CREATOR.fromBundle(bundle);
                } else {
                    throw new IllegalArgumentException(com.mbridge.msdk.foundation.same.report.crashreport.e_2.a(i2, "Unknown RatingType: "));
                }
        }
    }

    @Override
    public Helper createHelper() {
        // Returns a new Helper on every call.
        return new Helper();
    }

    // Maps 1..4 to -2..1; any other value throws.
    public static int toRatingKind(int rating) {
        // For example, 3 fails the first two tests and returns 0. An input of 0 reaches throw
        // null, which raises NullPointerException.
        if (rating != 1) {
            if (rating != 2) {
                if (rating != 3) {
                    if (rating != 4) {
                        throw null;
                    } else {
                        return 1;
                    }
                } else {
                    return 0;
                }
            } else {
                return -1;
            }
        } else {
            return -2;
        }
    }

    /**
     * Appends the message and then logs the whole builder, so any earlier content is logged too,
     * and the builder stays changed.
     */
    public static void logVerbose(StringBuilder builder, String message, IronLog logger) {
        builder.append(message);
        logger.verbose(builder.toString());
    }

    /**
     * Never returns normally: if fail returns, throw null raises NullPointerException.
     */
    public static void failWithMessage(StringBuilder sb, int arg1, String arg2, String arg3, String arg4) {
        sb.append(arg1).append(arg2).append(arg3).append(arg4);
        ComposeSetter.fail(sb.toString());
        throw null;
    }

    /**
     * The order is arg2, arg1, arg3; for example, (5, "a", "b") gives "a5b".
     */
    public static StringBuilder buildString(int arg1, String arg2, String arg3) {
        return new StringBuilder(arg2).append(arg1).append(arg3);
    }

    /**
     * Joins the arguments in parameter order; for example, ("w=", 3, ",h=", 4, "") gives
     * "w=3,h=4".
     */
    public static String concatMixed(String arg1, int arg2, String arg3, int arg4, String arg5) {
        return new StringBuilder(arg1).append(arg2).append(arg3).append(arg4).append(arg5).toString();
    }

    /**
     * Uses the same order as buildString but returns the String; (5, "a", "b") gives "a5b".
     */
    public static String concatInt(int arg1, String arg2, String arg3) {
        return new StringBuilder(arg2).append(arg1).append(arg3).toString();
    }

    /**
     * The char goes last; for example, ('!', "a", "b") gives "ab!".
     */
    public static String concatChar(char arg1, String arg2, String arg3) {
        return new StringBuilder(arg2).append(arg3).append(arg1).toString();
    }

    /**
     * A group that did not take part in the match returns null, and getClass then throws
     * NullPointerException. Text that is not a number in the given radix throws
     * NumberFormatException.
     */
    public static int parseGroupInt(Matcher matcher, int group, int radix) {
        String str = matcher.group(group);
        str.getClass();
        return Integer.parseInt(str, radix);
    }

    public static void addRuleForSuffix(String str, int index, RelativeLayout.LayoutParams params, int verb) {
        // The anchor id is the hash code of the suffix that starts at index.
        params.addRule(verb, str.substring(index).hashCode());
    }

    /**
     * key1 is written first, so when both keys are equal, val2 is the value kept.
     */
    public static void putPair(int val1, HashMap map, String key1, int val2, String key2) {
        map.put(key1, val1);
        map.put(key2, val2);
    }

    public static void setStyleSpan(int style, SpannableStringBuilder str, int start, int end, int flags) {
        str.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static void putColor(int r, int g, int b, HashMap map, String key) {
        // Stores the packed, fully opaque color int that Color.rgb produces.
        map.put(key, Color.rgb(r, g, b));
    }

    @Override
    public o2_2 a(Bundle bundle) {
        // Type 24 parses with co.d, and every other type uses l6_2.f_2.b.
        switch(type) {
            case 24:
                return co.d(bundle);
            default:
                return l6_2.f_2.b(bundle);
        }
    }

    @Override
    public boolean isValid(List list) {
        IntAdapter intAdapter = json.parsing.Adapters.INT_ADAPTER;
        // Returns true for every list, including an empty one.
        return true;
    }

    @Override
    public void invoke(Object context) {
        // Each branch only calls getClass on the context cast to that case's listener type. A
        // wrong type throws ClassCastException, and null throws NullPointerException.
        switch(type) {
            case 15:
                ((analytics.AnalyticsListener) context).getClass();
                break;
            case 7:
                ((PlayerEventListener) context).getClass();
                return;
            case 8:
                ((PlayerEventListener) context).getClass();
                return;
            case 9:
                ((PlayerEventListener) context).getClass();
                return;
            default:
                ((analytics.AnalyticsListener) context).getClass();
                return;
        }
    }
}
