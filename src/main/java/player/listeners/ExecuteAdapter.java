/*
 * Stores a kind, a target and an argument, and serves several callback interfaces by casting the
 * stored pair to the types each one expects. execute asks the Uploader's store for the pending
 * items of the stored Batch and returns them. invoke either reports a finished load to a
 * PlayerEventListener or forwards to tw.D.
 */
package player.listeners;

import app.core.ListenerSet;

import com.yandex.mobile.ads.impl.b30;
import com.yandex.mobile.ads.impl.co0;
import com.yandex.mobile.ads.impl.ey0;
import com.yandex.mobile.ads.impl.ly0;
import com.yandex.mobile.ads.impl.tw;
import com.yandex.mobile.ads.impl.ub;

import scheduling.Uploader;
import source.LoadData;
import sync.Guard;
import transport.Batch;

public final class ExecuteAdapter implements ListenerSet.EventInvoker, Guard.Section, ly0.a_2, co0.a_2 {

    /**
     * Cast as an ey0, an Uploader, a PositionInfo or a ub.a_2, depending on the callback; a
     * mismatch throws ClassCastException only when the call happens.
     */
    public final Object target;
    public final Object argument;
    public final int kind;

    public ExecuteAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void a(String str) {
        ey0.b((ey0) this.target, (String) this.argument, str);
    }

    @Override
    public Object execute() {
        return ((Uploader) this.target).store.loadPending((Batch) this.argument);
    }

    @Override
    public void invoke(Object t) {
        // Only kind 0 delivers onLoadCompleted; any other kind goes to tw.D with the argument as a
        // b30.
        if (kind == 0) {
            ((PlayerEventListener) t).onLoadCompleted((PlayerEventListener.PositionInfo) this.target, (LoadData) this.argument);
        } else {
            tw.D((ub.a_2) this.target, (b30) this.argument, (ub) t);
        }
    }
}
