/*
 * Forwards each of its interface callbacks to a static helper or a listener method, passing two
 * stored objects cast to the types that callback expects. Because the casts happen at call time,
 * an instance built with the wrong objects fails with ClassCastException only when that callback
 * fires. onEvent turns a flag set into a ListenerEvents and hands it to the listener along with
 * the stored player.
 */
package player.listeners;

import app.core.ListenerSet;
import app.dispatch.PlayerCore;

import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.ed1;
import com.yandex.mobile.ads.impl.g92;
import com.yandex.mobile.ads.impl.lk0;
import com.yandex.mobile.ads.impl.o80;
import com.yandex.mobile.ads.impl.q5;
import com.yandex.mobile.ads.impl.t5_2;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub;

import java.util.List;

public final class CallbackAdapter implements q5.a_2, co0.a_2,
        co0.b_2, ListenerSet.ListenerEvent {
    /**
     * Its type depends on which callback fires: a t5_2, a tw, a PrivacySettings or a ub.a_2.
     */
    public final Object target;
    public final Object data;
    public final int kind;

    public CallbackAdapter(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void a() {
        t5_2.c((t5_2) this.target, (lk0) this.data);
    }

    @Override
    public void a(Object obj, o80 o80Var) {
        tw.n((tw) this.target, (ed1) this.data, (ub) obj, o80Var);
    }

    @Override
    public void onEvent(Object obj, androidx.media3.common.FlagSet flags) {
        PlayerEventListener listener = (PlayerEventListener) obj;
        // The ListenerEvents constructor looks up the target's eventTimes entry for each set flag
        // and throws NullPointerException if one is missing.
        PlayerEventListener.ListenerEvents eventsFlag = new PlayerEventListener.ListenerEvents(new androidx.media3.common.b_2(flags), ((PrivacySettings) this.target).eventTimes);
        listener.onEvents((PlayerCore) this.data, eventsFlag);
    }

    @Override
    public void invoke(Object t) {
        // Kind 2 sends a g92 to tw.B, kind 4 sends a List to tw.k, and any other kind sends an
        // Exception to tw.U.
        switch (this.kind) {
            case 2:
                tw.B((ub.a_2) this.target, (g92) this.data, (ub) t);
                break;
            case 4:
                tw.k((ub.a_2) this.target, (List) this.data, (ub) t);
                break;
            default:
                tw.U((ub.a_2) this.target, (Exception) this.data, (ub) t);
                break;
        }
    }
}
