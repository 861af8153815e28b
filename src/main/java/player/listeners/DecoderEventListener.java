/*
 * Declares the callbacks for decoder setup and release, input format changes, codec and sink
 * errors, dropped frames and rendering, and the player being attached. It extends four other
 * listener interfaces, so one implementation also receives their events. Every method declared
 * here is abstract, so an implementer must define each one.
 */
package player.listeners;

import app.dispatch.DecoderCounters;
import app.dispatch.DecoderReuse;
import app.dispatch.PlayerCore;

import bandwidth.BandwidthMeter;

import collect.FixedList;

import android.os.Looper;

import androidx.annotation.Nullable;

import session.SessionEventListener;

import source.MediaSource;
import source.SourceEventListener;

public interface DecoderEventListener extends
        androidx.media3.common.e_2.c_2, SourceEventListener, BandwidthMeter.EventListener, SessionEventListener {

    void onTracksChanged(TrackInfo tracks);

    /**
     * The reuse argument may be null; the video variant below uses the same signature.
     */
    void onAudioInputFormatChanged(androidx.media3.common.c_2 format, @Nullable DecoderReuse decoderReuse);

    void onAudioDecoderEnabled(DecoderCounters decoderCounters);

    void onVideoDecoderEnabled(DecoderCounters decoderCounters);

    void onAudioDecoderReleased(String decoderName);

    void onSeekStarted();

    void onVideoDecoderReleased(String decoderName);

    void onAudioSinkError(Exception error);

    /**
     * Passes the decoder name along with two times as longs; the video initialization callback has
     * the same shape.
     */
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioCodecError(Exception error);

    /**
     * The output is passed as a plain Object, so receivers must check its type themselves.
     */
    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void release();

    void onAudioDecoderDisabled(DecoderCounters decoderCounters);

    void onVideoFrameProcessingOffset(int frameCount, long totalProcessingOffsetUs);

    void onVideoCodecError(Exception error);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /**
     * Receives the player together with a Looper.
     */
    void onPlayerAttached(PlayerCore player, Looper looper);

    void onVideoDecoderDisabled(DecoderCounters decoderCounters);

    void onVideoInputFormatChanged(androidx.media3.common.c_2 format, @Nullable DecoderReuse decoderReuse);

    /**
     * The reading period id is nullable, so implementations must handle its absence.
     */
    void onMediaSourceLoaded(FixedList periods, @Nullable MediaSource.PeriodId readingPeriodId);
}
