/* Stand-in for media3's Player (ExoPlayer's own copy), under the name the code uses: its Listener. */
package player.events;

import text.CueGroup;

public interface Player {
    interface Listener {
        default void onRepeatModeChanged(int repeatMode) {}

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        default void onPlayerError(PlaybackFailure error) {}

        default void onLoadingChanged(boolean isLoading) {}

        default void onIsLoadingChanged(boolean isLoading) {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onAvailableCommandsChanged(androidx.media3.common.Player.Commands commands) {}

        default void onCues(CueGroup cues) {}
    }
}
