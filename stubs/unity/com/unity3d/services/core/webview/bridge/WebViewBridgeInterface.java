/* Stand-in for Unity Ads' WebViewBridgeInterface. */
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import webmessage.ReplyProxy;
import webmessage.WebMessage;

public class WebViewBridgeInterface {
    public void onHandleInvocation(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy) {}
}
