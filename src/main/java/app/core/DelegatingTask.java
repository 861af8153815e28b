/*
 * Packs one deferred call into a Runnable: a kind code picks the target, and the two untyped
 * references are cast to that target's parameter types when run executes. Kinds 0 to 13 each have
 * their own case, and every other value falls to the default branch, so there are fifteen possible
 * targets. The references are fixed at construction. A caller must pair each kind with objects of
 * exactly the types its case casts to, or run throws ClassCastException. Most branches call static
 * helpers outside this class.
 */
package app.core;

import work.WorkRunner;

import workutil.WorkHelper;

import app.dispatch.Counters;
import app.dispatch.PlayerCore;

import audio.AudioTask;

import androidx.media3.common.util.Util;

import metrics.NetworkTypeListener;

import player.events.PlayerImpl;

import session.SessionManager;

import sink.ErrorTask;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowInsets;

import androidx.work.impl.WorkDatabase;

import com.inmobi.media.D5_2;
import com.inmobi.media.E0_2;
import com.inmobi.media.rc;
import com.inmobi.media.v3_2;
import com.inmobi.media.ya;
import com.mbridge.msdk.out.Campaign;
import com.vungle.ads.g0_2;

import java.util.Iterator;
import java.util.List;

public final class DelegatingTask implements Runnable {
    public final int kind;
	public final Object first;
	public final Object second;

    public DelegatingTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override 
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 reads the observer's current network type on whatever thread runs
                    // this task and hands it to the listener.
                    int networkType = ((NetworkTypeObserver) first).getNetworkType();
                    ((NetworkTypeListener) second).onNetworkTypeChanged(networkType);
                    return;
                }
            case 1:
                // Kind 1 cancels each unfinished work id through the runner, one at a time; an
                // empty list cancels nothing.
                List ids = ((WorkDatabase) first).workSpecDao().getAllUnfinishedWork();
                Iterator iterator = ids.iterator();

                while(iterator.hasNext()) {
                    String id = (String)iterator.next();
                    WorkHelper.cancel((WorkRunner)second, id);
                }

                return;
            case 2:
                SessionManager.process((SessionManager) first, (String) second);
                return;
            case 3:
                {
                    AudioTask task = (AudioTask) first;
                    // getClass() only forces a NullPointerException on a null task before anything
                    // is reported.
                    task.getClass();
                    int sdkInt = Util.SDK_INT;
                    // The player is reached through the listener's enclosing-instance reference,
                    // and its analytics receives the counters.
                    PlayerCore player = task.listener.this$0;
                    player.getClass();
                    player.analytics.report((Counters) second);
                    return;
                }
            case 4:
                {
                    ErrorTask task = (ErrorTask) first;
                    task.getClass();
                    int sdkInt = Util.SDK_INT;
                    // Follows the same route as kind 3, but the exception goes to the error
                    // callback instead of a counter report.
                    PlayerImpl.ComponentListener listener = task.listener;
                    Exception e = (Exception) second;
                    listener.this$0.analytics.onError(e);
                    return;
                }
            case 5:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) first, (MotionEvent) second);
                return;
            case 6:
                com.applovin.impl.sdk.j_2.n((com.applovin.impl.sdk.j_2) first, (String) second);
                return;
            case 7:
                com.applovin.impl.sdk.q_2.a((com.applovin.impl.sdk.q_2) first, (GetTopicsRequest) second);
                return;
            case 8:
                {
                    // Kind 8 builds its view from the first campaign in the list, so an empty list
                    // throws IndexOutOfBoundsException; the ad object supplies the bid handler and
                    // the size.
                    com.velvovik.adapters.mintegral.MintegralNativeAd adapter = (com.velvovik.adapters.mintegral.MintegralNativeAd) second;
                    com.velvovik.adapters.mintegral.MintegralNativeAdapter campaignView = new com.velvovik.adapters.mintegral.MintegralNativeAdapter((Campaign) ((List) first)
                            .get(0), adapter.bidHandler, adapter);
                    // The handler is cleared only after it has been handed to the new adapter, so
                    // the ad object no longer holds it.
                    adapter.bidHandler = null;
                    // The view is assigned either way, but the content is kept only when a view was made.
                    if ((adapter.view = campaignView.loadNativeAd(adapter, adapter.getSize())) != null) {
                        adapter.nativeAdView = campaignView;
                    }
                    return;
                }
            case 9:
                D5_2.c((D5_2) first, (String) second);
                return;
            case 10:
                E0_2.b((E0_2) first, (ya) second);
                return;
            case 11:
                rc.a((rc) first, (byte[]) second);
                return;
            case 12:
                v3_2.b((WindowInsets) first, (Context) second);
                return;
            case 13:
                com.monetization.ads.exo.drm.f_2.a_2.f((com.monetization.ads.exo.drm.f_2.a_2) first,
                        (com.monetization.ads.exo.drm.f_2) second);
                return;
            default:
                // Reached by any kind outside 0 to 13, including negative values.
                com.vungle.ads.p_2.a((com.vungle.ads.p_2) first, (g0_2) second);
                return;
        }
    }
}
