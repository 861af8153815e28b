/*
 * Wraps an interstitial view in a full-screen dialog with no title bar and a close button at the
 * top end. Any dismissal reports onClosed to the listener, whether it comes from that button or
 * from other code. show() reports onShown after the dialog appears. Both reports are skipped while
 * no listener is set.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;

/**
 * A full-screen dialog holding an interstitial view, with a close button that shows after the
 * unit's close delay. Its listener hears when it is shown, clicked, completed and closed.
 */
public class AdBaseDialog extends Dialog {
    public interface DialogListener {
        void onShown();

        void onClicked();

        void onCompleted();

        void onClosed();
    }

    public final FrameLayout adContainer;
    public DialogListener dialogListener;
    protected final InterstitialManager manager;

    public AdBaseDialog(Context context, InterstitialView view, InterstitialManager manager, AdUnitConfiguration config) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.manager = manager;
        adContainer = new FrameLayout(context);
        // A view can have only one parent, so the view is detached from any earlier container
        // before it is added here. The -1 size makes it fill the frame.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        adContainer.addView(view, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> dismiss());
        // Without a configuration the delay is zero and the close button shows at once. A delay of
        // 3 shows it after 3000 ms.
        int delay = config == null ? 0 : config.closeButtonDelay;
        close.setVisibility(delay > 0 ? FrameLayout.INVISIBLE : FrameLayout.VISIBLE);
        adContainer.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        if (delay > 0) adContainer.postDelayed(() -> close.setVisibility(FrameLayout.VISIBLE), delay * 1000L);
        setContentView(adContainer);
        setOnDismissListener(d -> {
            if (dialogListener != null) dialogListener.onClosed();
        });
    }

    @Override
    public void show() {
        super.show();
        if (dialogListener != null) dialogListener.onShown();
    }
}
