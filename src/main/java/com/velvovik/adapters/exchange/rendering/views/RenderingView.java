/*
 * Plays a video URI at full size and keeps a sound state that it maps to the player's volume: 2
 * gives silence and any other value gives full volume.
 */
package com.velvovik.adapters.exchange.rendering.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

/** A video creative playing in a video view; its state is 1 with the sound on, 2 muted. */
public class RenderingView extends FrameLayout {
    public int state;
    private MediaPlayer player;

    public RenderingView(Context context, Uri video, boolean muted, MediaPlayer.OnCompletionListener onComplete) {
        super(context);
        VideoView videoView = new VideoView(context);
        videoView.setOnPreparedListener(mp -> {
            player = mp;
            // The player only exists once the video is prepared, which happens after construction.
            // This line therefore applies whatever state is held by then: the muted flag, or a
            // value set earlier through updateState.
            updateState(state);
        });
        videoView.setOnCompletionListener(onComplete);
        videoView.setVideoURI(video);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        state = muted ? 2 : 1;
        videoView.start();
    }

    public void updateState(int state) {
        this.state = state;
        float volume = state == 2 ? 0f : 1f;
        if (player != null) player.setVolume(volume, volume);
    }
}
