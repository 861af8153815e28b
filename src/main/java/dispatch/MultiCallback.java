/*
 * Implements many callback interfaces in one final class, and the integer kind fixed at
 * construction picks what each instance does. Methods that serve more than one kind switch on it:
 * a(Bundle), apply, invoke and the five-int a each pick a branch from it. Several constructors
 * ignore every argument and only store a fixed kind (1, 3, 4, 11, 12 or 13), so those arguments
 * leave no trace in the instance. The static helpers join strings and numbers by concatenation and
 * hand the result to a logging call. The file also maps position names to small integer codes and
 * rebuilds a timeline window from a Bundle.
 */
package dispatch;

import android.os.Bundle;

import com.applovin.impl.ki;
import com.applovin.impl.o2_2;
import com.applovin.impl.oc;
import com.applovin.impl.q4_2;
import com.applovin.impl.sd;
import com.applovin.impl.tl;
import com.applovin.impl.xq;
import com.applovin.impl.z6_2;
import com.google.android.gms.internal.ads.zzdo;
import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogWrapperKt;
import com.yandex.mobile.ads.impl.kk;
import com.yandex.mobile.ads.impl.sx0;
import com.yandex.mobile.ads.impl.uz1;
import com.yandex.mobile.ads.impl.ye0;

import analytics.PlaybackListener;
import app.config.HandlerDefaults;
import app.core.ListenerSet;
import decoder.DecoderStats;
import event.EventDispatcher;
import androidx.arch.core.util.Function;
import player.events.BundleSerializable;
import player.events.DrmSessionSpec;
import player.events.MediaTimeline;
import player.events.PlaybackFailure;
import player.events.Player;
import player.events.PlayerTimeoutException;
import player.listeners.PlayerEventListener;
import session.SessionProvider;

import java.util.Arrays;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour each callback performs.
 */
public final class MultiCallback implements ListenerSet.EventInvoker, SessionProvider.Reference, EventDispatcher.Event,
        BundleSerializable.Creator, HandlerDefaults, o2_2.a_2, Function, q4_2, ye0.a_2, kk.a_2 {
    /**
     * Read by every kind-dependent method; since it is final, an instance keeps one behaviour for
     * its whole life.
     */
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    /**
     * The integer goes last, so (7, "a", "b") returns "ab7".
     */
    public static String concatWithInt(int i, String str, String str2) {
        return str + str2 + i;
    }

    public static String concatStrings(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the new text and the result includes
     * anything it already held; for example, a builder holding "x" with (5, "s") returns "x5s".
     */
    public static String appendAndBuild(StringBuilder builder, int i, String str) {
        builder.append(i);
        builder.append(str);
        return builder.toString();
    }

    /**
     * The third string goes first to oc.d, and the message is the first string with the integer
     * appended, so (3, "code=", "T") sends "T" and "code=3".
     */
    public static void logWithCode(int i, String str, String str2) {
        oc.d(str2, new StringBuilder(str).append(i).toString());
    }

    public static void logMessage(String str, String str2, String str3) {
        com.mbridge.msdk.foundation.tools.o0_2.b(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Only the first i elements of objArr become format arguments; Arrays.copyOf pads with nulls
     * when i exceeds the length and throws NegativeArraySizeException when i is negative.
     */
    public static void logFormatted(Object[] objArr, int i, String str, LogIntent logIntent) {
        LogWrapperKt.log(logIntent, String.format(str, Arrays.copyOf(objArr, i)));
    }

    /**
     * Same shape as logWithCode, but the third string and the joined message go to zzdo.zzf.
     */
    public static void reportError(int i, String str, String str2) {
        zzdo.zzf(str2, new StringBuilder(str).append(i).toString());
    }

    @Override
    public o2_2 a(Bundle bundle) {
        // Kind 17 uses ki.c, kind 18 uses sd.d_2.b, and any other kind falls through to xq.b.
        switch (this.kind) {
            case 17:
                return ki.c(bundle);
            case 18:
                return sd.d_2.b(bundle);
            default:
                return xq.b(bundle);
        }
    }

    /**
     * Ignores kind; the argument must be a z6_2.a_2, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((z6_2.a_2) obj).c();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 19 selects x and every other kind selects N; the argument must be a tl.
        switch (this.kind) {
            case 19:
                return com.applovin.impl.sdk.ad.b_2.x((tl) obj);
            default:
                return com.applovin.impl.sdk.ad.b_2.N((tl) obj);
        }
    }

    @Override
    public kk fromBundle_2(Bundle bundle) {
        return uz1.b(bundle);
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 1 to 4 and the default branch only cast the listener and call getClass, so no
        // listener method runs; the only effect is an exception on a wrong type or on null. Kind 8
        // reports a release timeout as a PlaybackFailure built with the fixed values 2 and 1003.
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                ((PlayerEventListener) obj).getClass();
                return;
            case 8: {
                Player.Listener listener = (Player.Listener) obj;
                PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                listener.onPlayerError(new PlaybackFailure(2, timeout, 1003));
                return;
            }
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public void release() {
    }

    /**
     * Stores the fixed kind 12 and drops all arguments; in invoke, kind 12 takes the default
     * branch.
     */
    public MultiCallback(int i, long l, PlaybackListener.EventTime eventTime) {
        this.kind = 12;
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        // Kind 27 forwards the five values to sx0.d, and every other kind forwards them to ye0.c.
        switch (this.kind) {
            case 27:
                return sx0.d(i, i2, i3, i4, i5);
            default:
                return ye0.c(i, i2, i3, i4, i5);
        }
    }

    /**
     * Rebuilds a window from keyed values, with a fallback for each missing key. The three times
     * and the duration default to -9223372036854775807L (Long.MIN_VALUE + 1), the flags to false,
     * and the default position, first-period position and both period indices to 0. A missing
     * media item becomes DrmSessionSpec.EMPTY and a missing live configuration becomes null.
     */
    @Override
    public BundleSerializable fromBundle(Bundle bundle) {
        Bundle itemBundle = bundle.getBundle(MediaTimeline.Window.KEY_MEDIA_ITEM);
        DrmSessionSpec item = itemBundle != null
                ? (DrmSessionSpec) DrmSessionSpec.CREATOR.fromBundle(itemBundle) : DrmSessionSpec.EMPTY;
        long presentationStartTimeMs = bundle.getLong(MediaTimeline.Window.KEY_PRESENTATION_START_TIME, -9223372036854775807L);
        long windowStartTimeMs = bundle.getLong(MediaTimeline.Window.KEY_WINDOW_START_TIME, -9223372036854775807L);
        long realtimeOffsetMs = bundle.getLong(MediaTimeline.Window.KEY_ELAPSED_REALTIME_OFFSET, -9223372036854775807L);
        boolean isSeekable = bundle.getBoolean(MediaTimeline.Window.KEY_IS_SEEKABLE, false);
        boolean isDynamic = bundle.getBoolean(MediaTimeline.Window.KEY_IS_DYNAMIC, false);
        Bundle liveBundle = bundle.getBundle(MediaTimeline.Window.KEY_LIVE_CONFIGURATION);
        DrmSessionSpec.LiveConfiguration liveConfiguration = liveBundle != null
                ? (DrmSessionSpec.LiveConfiguration) DrmSessionSpec.LiveConfiguration.CREATOR.fromBundle(liveBundle) : null;
        boolean isPlaceholder = bundle.getBoolean(MediaTimeline.Window.KEY_IS_PLACEHOLDER, false);
        long defaultPositionUs = bundle.getLong(MediaTimeline.Window.KEY_DEFAULT_POSITION, 0L);
        long durationUs = bundle.getLong(MediaTimeline.Window.KEY_DURATION, -9223372036854775807L);
        int firstPeriodIndex = bundle.getInt(MediaTimeline.Window.KEY_FIRST_PERIOD_INDEX, 0);
        int lastPeriodIndex = bundle.getInt(MediaTimeline.Window.KEY_LAST_PERIOD_INDEX, 0);
        long positionInFirstPeriodUs = bundle.getLong(MediaTimeline.Window.KEY_POSITION_IN_FIRST_PERIOD, 0L);
        MediaTimeline.Window window = new MediaTimeline.Window();
        window.set(MediaTimeline.Window.SINGLE_WINDOW_UID, item, presentationStartTimeMs, windowStartTimeMs,
                realtimeOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs,
                firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
        // Assigned after set(), because set() takes no placeholder argument.
        window.isPlaceholder = isPlaceholder;
        return window;
    }

    public MultiCallback(int i, PlaybackListener.EventTime eventTime, boolean z) {
        this.kind = 13;
    }

    /**
     * Maps a position name such as "topleft" (case-insensitive) to its code, or 0 if unknown.
     */
    public static int parsePosition(String str) {
        // Lowercasing uses the default locale, and a null name throws NullPointerException.
        // Corners get the odd codes and edges the even codes, counting clockwise from 1 at the top
        // left: "TopRight" gives 3 and "left" gives 8.
        switch (str.toLowerCase()) {
            case "bottomleft":
                return 7;
            case "bottom":
                return 6;
            case "topleft":
                return 1;
            case "topright":
                return 3;
            case "bottomright":
                return 5;
            case "top":
                return 2;
            case "left":
                return 8;
            case "right":
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Keeps only the fixed kind 3, which invoke treats like kinds 1, 2 and 4.
     */
    public MultiCallback(PlayerEventListener.PositionInfo positionInfo, int i) {
        this.kind = 3;
    }

    /**
     * Keeps only the fixed kind 4.
     */
    public MultiCallback(PlayerEventListener.PositionInfo positionInfo, boolean z) {
        this.kind = 4;
    }

    /**
     * Keeps only the fixed kind 1.
     */
    public MultiCallback(PlayerEventListener.PositionInfo positionInfo, boolean z, int i) {
        this.kind = 1;
    }

    /**
     * Keeps only the fixed kind 11, which takes the default branch in invoke.
     */
    public MultiCallback(PlaybackListener.EventTime eventTime, DecoderStats decoderStats) {
        this.kind = 11;
    }

    /**
     * Besides the single-int constructor, this is the only constructor that takes its kind from
     * the caller; the three objects are dropped.
     */
    public MultiCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
    }
}
