/*
 * Adapts one stored target to several callback styles: player listener dispatch, a local broadcast
 * string callback, web-message posting and a location lookup. invoke switches on kind to pick the
 * listener method and how to read the target; the other callbacks ignore kind and only cast and
 * forward.
 */
package player.listeners;

import player.events.PlaybackState;
import player.events.Player;
import player.events.PlayerImpl;

import analytics.PlaybackListener;
import app.core.ListenerSet;
import decoder.DecoderStats;
import event.EventDispatcher;
import androidx.media3.common.PlaybackException;
import webmessage.ReplyProxy;
import webmessage.WebMessage;
import webmessage.WebMessaging;

import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebView;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

public final class ViewCallbackAdapter implements ListenerSet.EventInvoker,
        EventDispatcher.Event, com.velvovik.adapters.exchange.rendering.utils.broadcast.local.b_2.a_2,
        WebMessaging.Listener, FunctionWithThrowable {
    public final int kind;
    public final Object target;

    /**
     * The middle argument is ignored; only the kind and the third argument are kept.
     */
    public ViewCallbackAdapter(int arg, Object unused, Object obj) {
        this.kind = arg;
        this.target = obj;
    }

    @Override
    public void a(String str) {
        ((com.velvovik.adapters.exchange.rendering.views.base.a_2) this.target).a(str);
    }

    @Override
    public Object apply(Object obj) {
        return io.appmetrica.analytics.location.impl.u_2.a((io.appmetrica.analytics.location.impl.u_2) this.target,
                (LocationManager) obj);
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessage message, Uri uri, boolean z, ReplyProxy replyProxy) {
        ((WebViewBridgeInterface) this.target).onHandleInvocation(webView, message, uri, z, replyProxy);
    }

    @Override
    public void invoke(Object t) {
        // Kind 0 delivers a PlaybackException and kind 1 delivers a loading state. Kind 2 delivers
        // the outer player's metadata, and any other kind delivers DecoderStats.
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) t).onPlayerError((PlaybackException) this.target);
                break;
            case 1:
                Player.Listener listener = (Player.Listener) t;
                PlaybackState state = (PlaybackState) this.target;
                // Both the older and the newer loading callback receive the same flag, in this
                // order.
                listener.onLoadingChanged(state.isLoading);
                listener.onIsLoadingChanged(state.isLoading);
                break;
            case 2:
                ((Player.Listener) t).onMediaMetadataChanged(((PlayerImpl.ComponentListener) this.target).outer.mediaMetadata);
                break;
            default:
                ((PlaybackListener) t).onDecoderStats((DecoderStats) this.target);
                break;
        }
    }

    /**
     * Takes the same two values as the first constructor, but with the target first and the kind
     * second.
     */
    public ViewCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
