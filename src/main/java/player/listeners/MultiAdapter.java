/*
 * Bundles unrelated callbacks behind one class, with a single stored target and a kind that picks
 * the branch where a method serves several uses. Listener dispatch through invoke covers a
 * construction-only check, metadata, available commands, cues and video size changes. execute
 * either cleans up an event store or reschedules every active channel. The remaining methods clamp
 * a value before transforming it, show an interstitial view, look up location data and report
 * download progress to a handler.
 */
package player.listeners;

import player.events.MediaMetadata;
import player.events.Player;
import player.events.PlayerImpl;

import adevents.AdEvents;
import analytics.PlaybackListener;
import app.core.ListenerSet;
import callbacks.StateNotifier;
import download.DownloadJob;
import download.Downloader;
import event.EventDispatcher;
import kotlin.ranges.RangesKt;
import scheduling.ChannelScheduler;
import storage.EventStore;
import sync.Guard;
import text.CueGroup;
import transfer.DoubleOperator;
import transfer.RangedOperator;
import transport.Channel;
import video.FrameSize;

import android.location.LocationManager;
import android.os.Handler;

import com.ironsource.i6_2;
import com.ironsource.k6_2;
import com.ironsource.s5;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import tv.superawesome.sdk.publisher.SAInterstitialAd;

public final class MultiAdapter implements ListenerSet.EventInvoker, Guard.Section, EventDispatcher.Event, DoubleOperator,
        com.velvovik.adapters.exchange.rendering.views.b_2.a_2, k6_2, StateNotifier.Callback,
        FunctionWithThrowable {
    /**
     * Its runtime type must match the callback that will be used, since each method casts it
     * differently.
     */
    public final Object target;
    public final int kind;

    /**
     * Drops the position info and the long and stores kind 0, so invoke only checks the listener's
     * type.
     */
    public MultiAdapter(PlayerEventListener.PositionInfo positionInfo, Object obj,
                        long j) {
        this.kind = 0;
        this.target = obj;
    }

    /**
     * Stores kind 6, which invoke routes to its default branch, onVideoSizeChanged.
     */
    public MultiAdapter(PlaybackListener.EventTime eventTime, FrameSize frameSize) {
        this.kind = 6;
        this.target = frameSize;
    }

    public MultiAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final i6_2 a(boolean z) {
        return s5.b((s5) this.target, z);
    }

    /**
     * On true it calls view.i.a() and, if a listener is set, makes that listener's c view visible
     * (0 is View.VISIBLE); the listener must be an SAInterstitialAd. On false nothing else
     * happens.
     */
    @Override
    public final void b(boolean z) {
        tv.superawesome.sdk.publisher.h_2 view = (tv.superawesome.sdk.publisher.h_2) this.target;
        if (z) {
            view.i.a();
            tv.superawesome.sdk.publisher.h_2.b_2 listener = view.r;
            if (listener != null) {
                SAInterstitialAd ad = (SAInterstitialAd) listener;
                AdEvents.Listener adListener = SAInterstitialAd.h;
                ad.c.setVisibility(0);
            }
        } else {
            view.getClass();
        }
    }

    @Override
    public final Object execute() {
        // Kind 1 returns the store's cleanUp result. Every other kind schedules each active
        // channel with the value 1 and returns null.
        switch (this.kind) {
            case 1:
                return ((EventStore) this.target).cleanUp();
            default:
                ChannelScheduler channelScheduler = (ChannelScheduler) this.target;
                for (Channel channel : channelScheduler.store.loadActiveChannels()) {
                    channelScheduler.scheduler.schedule(channel, 1);
                }
                return null;
        }
    }

    /**
     * Clamps the input into [min, max] before transforming it: with min 0, max 1 and an input of
     * 1.5, the function receives 1.0. coerceIn throws IllegalArgumentException when min exceeds
     * max.
     */
    @Override
    public final double transform(double value) {
            RangedOperator operator = (RangedOperator) this.target;
            return operator.function.transform(RangesKt.coerceIn(value, operator.min, operator.max));
        }

    @Override
    public final Object apply(Object obj) {
    return io.appmetrica.analytics.location.impl.r_2.a((io.appmetrica.analytics.location.impl.r_2) this.target,
            (LocationManager) obj);
    }

    @Override
    public void invoke(Object t) {
    // Kind 0 only checks the listener's type. Kinds 3, 4 and 5 deliver metadata, available
    // commands and cues, and any other kind, such as 6, delivers the stored FrameSize.
    if(kind!=0) {
        switch (this.kind) {
        default:
            PlaybackListener playbackListener = (PlaybackListener) t;
            FrameSize frameSize = (FrameSize) this.target;
            playbackListener.onVideoSizeChanged(frameSize);
            int width = frameSize.width;
            break;
        case 3:
            ((Player.Listener) t).onMediaMetadataChanged((MediaMetadata) this.target);
            break;
        case 4:
            ((Player.Listener) t).onAvailableCommandsChanged(
                    ((PlayerImpl) this.target).availableCommands);
            break;
        case 5:
            ((Player.Listener) t).onCues((CueGroup) this.target);
            break;
    }
    }else {
            ((PlayerEventListener) t).getClass();
        }
    }

    /**
     * Does nothing when the job has no task. The percentage is -1 when the total is -1 or 0;
     * otherwise it is written × 100 / total, so 50 of 200 bytes gives 25.0.
     */
    public void updateProgress(long totalBytes, long writtenBytes) {
        Downloader.Task handler = ((DownloadJob) this.target).task;
        if (handler != null) {
            float percent = totalBytes == -1L || totalBytes == 0L ? -1.0f : writtenBytes * 100.0f / totalBytes;
            handler.progress.bytesDownloaded = writtenBytes;
            handler.progress.percentDownloaded = percent;
            // Only a changed length sends message 10; the new length is stored even when no
            // handler is present.
            if (totalBytes != handler.contentLength) {
                handler.contentLength = totalBytes;
                Handler mMainHandler = handler.internalHandler;
                if (mMainHandler != null) {
                    // Splits the 64-bit length into its high and low 32 bits as the two int
                    // arguments, so a length of 5,000,000,000 is sent as 1 and 705032704.
                    mMainHandler.obtainMessage(10, (int) (totalBytes >> 32), (int) totalBytes, handler).sendToTarget();
                }
            }
        }
    }
}
