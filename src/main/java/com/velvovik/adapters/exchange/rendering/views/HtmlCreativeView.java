package com.velvovik.adapters.exchange.rendering.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.tasks.AdLogger;

/** An HTML creative: its markup in a web view; a link it follows is a click, opened in the ad browser. */
@SuppressLint("ViewConstructor")
public class HtmlCreativeView extends WebView {
    public HtmlCreativeView(Context context, String markup, Runnable onClick) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (onClick != null) onClick.run();
                AdLogger.Companion.openAdBrowser(getContext(), url, 0);
                return true;
            }
        });
        loadDataWithBaseURL(null, markup, "text/html", "UTF-8", null);
    }
}
