/*
 * Builds a full-size frame around a video: the rendering view fills it, one button sits at the
 * bottom start and a close button at the top end. Completion of the video runs onComplete, and
 * close() runs onClose. The bottom button's click handler is given the rendering view, and the
 * close button's handler is given this renderer.
 */
package com.velvovik.adapters.exchange.rendering.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvovik.adapters.exchange.rendering.views.RenderingView;

/** A VAST video creative: the playing video with a sound toggle, and a close button once it may be skipped. */
public class VideoRenderer extends FrameLayout {
    public final RenderingView renderingView;
    private final Runnable onClose;

    public VideoRenderer(Context context, Uri video, boolean muted, int skipDelay, Runnable onComplete, Runnable onClose) {
        super(context);
        this.onClose = onClose;
        // The listener drops the media player and just runs onComplete, so callers only pass a
        // plain Runnable.
        renderingView = new RenderingView(context, video, muted, mp -> onComplete.run());
        addView(renderingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(button("\u266A", new VideoClickHandler(renderingView, 1)), new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        TextView close = button("\u2715", new VideoClickHandler(this, 0));
        close.setVisibility(skipDelay > 0 ? INVISIBLE : VISIBLE);
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        // Seconds become milliseconds in long arithmetic, so 5 gives 5000. A delay of zero or less
        // posts nothing, because the button is already visible.
        if (skipDelay > 0) postDelayed(() -> close.setVisibility(VISIBLE), skipDelay * 1000L);
    }

    private TextView button(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(listener);
        return button;
    }

    public void close() {
        onClose.run();
    }
}
