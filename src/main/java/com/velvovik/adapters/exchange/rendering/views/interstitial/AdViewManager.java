/*
 * Turns the winning bid's markup into one creative view, makes it the only child of the
 * interstitial view, and records it as a one-creative transaction. destroy() tears all of that
 * down. The creative's callbacks look up the view's dialog when they fire, so a dialog created
 * after load still hears completion, closing and clicks.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.adapters.exchange.rendering.video.VideoRenderer;
import com.velvovik.adapters.exchange.rendering.views.HtmlCreativeView;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Builds the creative of a won bid into its interstitial view and tears it down. */
public class AdViewManager {
    /**
     * Captures the first text inside a MediaFile tag, after any attributes, whitespace and an
     * opening CDATA marker, up to a '<', ']' or whitespace. For example, "<MediaFile w=\"640\">
     * v.mp4 </MediaFile>" yields "v.mp4". Only the first match is used.
     */
    private static final Pattern MEDIA_FILE = Pattern.compile("<MediaFile[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^<\\]\\s]+)");

    private final InterstitialView view;
    public AdUnitConfiguration adConfig;
    public final TransactionManager transactionManager = new TransactionManager();

    AdViewManager(InterstitialView view) {
        this.view = view;
    }

    /** An HTML creative shows in a web view; a VAST one plays its first media file. */
    public void load(AdUnitConfiguration config, BidResponse response, boolean video) {
        adConfig = config;
        String markup = response.getWinningBid().getAdm();
        View creative;
        if (video) {
            Matcher media = MEDIA_FILE.matcher(markup);
            Uri uri = Uri.parse(media.find() ? media.group(1) : "");
            // The video branch reads the muting flag and skip delay from config, so a video load
            // needs a non-null configuration.
            creative = new VideoRenderer(view.getContext(), uri, config.isMuted, config.skipDelay,
                    () -> { if (view.dialog != null && view.dialog.dialogListener != null) view.dialog.dialogListener.onCompleted(); },
                    () -> { if (view.dialog != null) view.dialog.dismiss(); });
        } else {
            creative = new HtmlCreativeView(view.getContext(), markup, () -> {
                if (view.dialog != null && view.dialog.dialogListener != null) view.dialog.dialogListener.onClicked();
            });
        }
        view.removeAllViews();
        view.addView(creative);
        transactionManager.start(Collections.singletonList(creative));
    }

    public void destroy() {
        TransactionManager.Transaction transaction = transactionManager.getCurrentTransaction();
        if (transaction != null) {
            // Only web-view creatives are destroyed; a video renderer is simply removed with the
            // other children. The transaction is read before clear() drops it.
            for (View creative : transaction.creatives) {
                if (creative instanceof WebView) ((WebView) creative).destroy();
            }
        }
        transactionManager.clear();
        view.removeAllViews();
    }
}
