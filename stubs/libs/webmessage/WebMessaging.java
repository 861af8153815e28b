/* Stand-in for androidx.webkit's WebViewCompat, for its WebMessageListener. */
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

public final class WebMessaging {
    public interface Listener {
        void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
    }
}
