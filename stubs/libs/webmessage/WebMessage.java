/* Stand-in for androidx.webkit's WebMessageCompat, under the name the code uses: the message's data. */
package webmessage;

public final class WebMessage {
    public final String data;

    public WebMessage(String data) {
        this.data = data;
    }
}
