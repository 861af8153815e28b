/*
 * Gives every event callback an empty default body, so implementers override only what they need.
 * PositionInfo is an immutable value pairing the old and new timeline, window index, period id and
 * positions, with equals and hashCode over all ten fields. ListenerEvents pairs a set of event
 * flags with the PositionInfo recorded for each flagged event, copying only the entries for the
 * flags that are set.
 */
package player.listeners;

import androidx.media3.common.util.Util;

import app.dispatch.DecoderCounters;
import app.dispatch.PlayerCore;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import java.util.Arrays;

import androidx.media3.common.PlaybackException;
import media.VideoSize;

import source.LoadData;
import source.MediaSource;

/**
 * A listener for player events.
 *
 * <p>All methods have no-op default implementations to allow selective overrides.
 */
public interface PlayerEventListener {
    /**
     * CallbackAdapter.onEvent calls this with a freshly built ListenerEvents.
     */
    default void onEvents(PlayerCore player, ListenerEvents events) {
    }

    /**
     * PositionInvoker supplies its windowIndex as the first argument and its positionMs as the
     * second.
     */
    default void onPositionDiscontinuityAt(int reason, long playerState, PositionInfo position) {
    }

    /**
     * ExecuteAdapter calls this only for kind 0.
     */
    default void onLoadCompleted(PositionInfo eventTime, LoadData loadData) {
    }

    default void onLoadStarted(LoadData loadData) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    /**
     * PositionDiscontinuityInvoker passes only its stored reason here.
     */
    default void onPositionDiscontinuity(int position) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onAudioAttributesChanged(DecoderCounters decoderCounters) {
    }

    /**
     * The details an event is raised with, captured when it is queued.
     */
    final class Details {
    }

    /**
     * Nested inside an interface, so it is implicitly public and static. Both period ids may be
     * null.
     */
    final class PositionInfo {
        public final long oldWindowPositionMs;
        public final int oldWindowIndex;
        @Nullable
        public final MediaSource.PeriodId oldPeriodId;
        public final long oldPeriodPositionMs;
        public final androidx.media3.common.f_2 oldTimeline;
        public final androidx.media3.common.f_2 newTimeline;
        public final int newWindowIndex;
        @Nullable
        public final MediaSource.PeriodId newPeriodId;
        public final long newWindowPositionMs;
        public final long newPeriodPositionMs;

        /**
         * Arguments arrive in a different order from the field declarations: the old window
         * position comes first, then the old timeline. Callers must follow this order.
         */
        public PositionInfo(long oldWindowPositionMs, androidx.media3.common.f_2 oldTimeline,
                            int oldWindowIndex, @Nullable MediaSource.PeriodId oldPeriodId, long oldPeriodPositionMs,
                            androidx.media3.common.f_2 newTimeline,
                            int newWindowIndex, @Nullable MediaSource.PeriodId newPeriodId, long newWindowPositionMs,
                            long newPeriodPositionMs) {
            this.oldWindowPositionMs = oldWindowPositionMs;
            this.oldTimeline = oldTimeline;
            this.oldWindowIndex = oldWindowIndex;
            this.oldPeriodId = oldPeriodId;
            this.oldPeriodPositionMs = oldPeriodPositionMs;
            this.newTimeline = newTimeline;
            this.newWindowIndex = newWindowIndex;
            this.newPeriodId = newPeriodId;
            this.newWindowPositionMs = newWindowPositionMs;
            this.newPeriodPositionMs = newPeriodPositionMs;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Comparing classes rather than using instanceof gives the same result here, because
            // the class is final.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            PositionInfo that = (PositionInfo) other;
            // The cheap primitive fields are compared first; Util.areEqual then handles the
            // timelines and the nullable period ids.
            return oldWindowPositionMs == that.oldWindowPositionMs
                    && oldWindowIndex == that.oldWindowIndex
                    && oldPeriodPositionMs == that.oldPeriodPositionMs
                    && newWindowIndex == that.newWindowIndex
                    && newWindowPositionMs == that.newWindowPositionMs
                    && newPeriodPositionMs == that.newPeriodPositionMs
                    && Util.areEqual(oldTimeline, that.oldTimeline)
                    && Util.areEqual(oldPeriodId, that.oldPeriodId)
                    && Util.areEqual(newTimeline, that.newTimeline)
                    && Util.areEqual(newPeriodId, that.newPeriodId);
        }

        @Override
        public final int hashCode() {
            // Boxes the same ten fields that equals compares, which keeps the hash consistent with
            // equality.
            return Arrays.hashCode(new Object[]
                    {oldWindowPositionMs, oldTimeline, oldWindowIndex, oldPeriodId, oldPeriodPositionMs,
                            newTimeline, newWindowIndex, newPeriodId, newWindowPositionMs, newPeriodPositionMs});
        }
    }

    /**
     * The events that occurred, with the {@link PositionInfo} recorded for each of them.
     */
    final class ListenerEvents {
        public final androidx.media3.common.b_2 flags;
        /**
         * Holds one entry per set flag, keyed by event.
         */
        public final SparseArray<PositionInfo> listenersByEvent;

        public ListenerEvents(androidx.media3.common.b_2 flags, SparseArray<PositionInfo> listenerByEvent) {
            this.flags = flags;

            // Walks the flag array by index and turns each index into an event key through
            // flags.a(i).
            SparseBooleanArray flagArray = flags.a;
            SparseArray<PositionInfo> evs = new SparseArray<>(flagArray.size());
            for (int i = 0; i < flagArray.size(); i++) {
                int event = flags.a(i);
                PositionInfo listener = listenerByEvent.get(event);
                // Throws NullPointerException when the supplied array has no entry for a flagged
                // event, so callers must record one for each event they flag.
                listener.getClass();
                evs.append(event, listener);
            }
            this.listenersByEvent = evs;
        }

        /**
         * Returns whether the given event occurred.
         */
        public final boolean isEventSet(int event) {
            // Reads the boolean array directly, so an event that was never flagged returns false.
            return flags.a.get(event);
        }
    }
}
