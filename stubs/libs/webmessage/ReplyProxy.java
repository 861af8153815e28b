/* Stand-in for androidx.webkit's JavaScriptReplyProxy, under the name the code uses. */
package webmessage;

public interface ReplyProxy {
    void postMessage(String message);
}
