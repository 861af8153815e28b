/*
 * Adapts one of several callback roles, chosen by which constructor filled the three untyped
 * fields and which method is called. apply() reads dropped-event rows from a cursor. It groups
 * them by backend in the data map, adds a time window and the database size, and builds a
 * ClientMetrics from the builder held in result. startWork ties a coroutine's Job to the
 * completer's cancellation and then launches the block. The two a() overloads only forward the
 * stored fields to mediation callbacks.
 */
package app.tasks;

import android.database.Cursor;

import com.applovin.impl.fe;
import com.applovin.impl.fi;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.yandex.mobile.ads.impl.g31;
import com.yandex.mobile.ads.impl.l7;
import com.yandex.mobile.ads.impl.u11;
import com.yandex.mobile.ads.impl.yt0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataCallback implements futures.FutureAdapter.Resolver, eventstore.SqliteEventStore.Function, fi.a_2, yt0.a_2 {
    public final Object owner;
    public final Object data;
    public final Object result;

    /**
     * In this coroutine form, owner is the context, data is the start mode and result is the
     * block. The block is cast to SuspendLambda, so any other Function2 throws ClassCastException.
     */
    public DataCallback(kotlin.coroutines.CoroutineContext owner, kotlinx.coroutines.CoroutineStart data, kotlin.jvm.functions.Function2 result) {
        this.owner = owner;
        this.data = data;
        this.result = (kotlin.coroutines.jvm.internal.SuspendLambda) result;
    }

    @Override
    public void a(l7 adapterError) {
        // Forwards the adapter error, using owner as the native ad, data as the adapter and result
        // as the models wrapper.
        g31 mediationAdapter = (g31) data;
        u11 adModelsWrapper = (u11) result;
        g31.b((MediatedNativeAd) owner, mediationAdapter, adModelsWrapper, adapterError);
    }

    @Override
    public Object apply(Object obj) {
        eventstore.SqliteEventStore store = (eventstore.SqliteEventStore) owner;
        Cursor cursor = (Cursor) obj;
        // Each row holds a backend name, a reason code and a count, read by column position 0, 1
        // and 2.
        while (cursor.moveToNext()) {
            String backendName = cursor.getString((int) 0);
            int reasonInt = cursor.getInt((int) 1);
            metrics.DroppedEvent.Reason reason = metrics.DroppedEvent.Reason.REASON_UNKNOWN;
            // Codes 0 to 6 map to a reason. Any other code is logged and kept as REASON_UNKNOWN;
            // for example, 9 yields REASON_UNKNOWN plus a debug line.
            if (reasonInt == 0) {
                reason = metrics.DroppedEvent.Reason.REASON_UNKNOWN;
            } else if (reasonInt == 1) {
                reason = metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD;
            } else if (reasonInt == 2) {
                reason = metrics.DroppedEvent.Reason.CACHE_FULL;
            } else if (reasonInt == 3) {
                reason = metrics.DroppedEvent.Reason.PAYLOAD_TOO_BIG;
            } else if (reasonInt == 4) {
                reason = metrics.DroppedEvent.Reason.MAX_RETRIES_REACHED;
            } else if (reasonInt == 5) {
                reason = metrics.DroppedEvent.Reason.INVALID_PAYLOD;
            } else if (reasonInt == 6) {
                reason = metrics.DroppedEvent.Reason.SERVER_ERROR;
            } else {
                logging.Logs.debug("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonInt);
            }
            long count = cursor.getLong((int) 2);
            // Repeated backend names append to the same list, keeping their row order, rather than
            // replacing it.
            if (!((HashMap) data).containsKey(backendName)) {
                ((HashMap) data).put(backendName, new ArrayList());
            }
            ((List) ((HashMap) data).get(backendName)).add(new metrics.DroppedEvent(count, reason));
        }

        // Creates one SourceMetrics per backend, with its list wrapped read-only. HashMap
        // iteration gives sourceMetrics no defined order.
        for (Map.Entry<String, List<metrics.DroppedEvent>> entry : ((HashMap<String, List<metrics.DroppedEvent>>) data).entrySet()) {
            int i = metrics.SourceMetrics.DEFAULT_SIZE;
            new ArrayList<>();
            metrics.SourceMetrics sourceEntry = new metrics.SourceMetrics(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
            ((metrics.ClientMetrics.Builder) result).sourceMetrics.add(sourceEntry);
        }

        // The time window comes from a separate store query based on the clock's current time.
        long now = store.clock.getTime();
        ((metrics.ClientMetrics.Builder) result).timeWindow = (metrics.TimeWindow) store.runQuery(new eventstore.TimeWindowQuery(now));

        // Size is page_count times page_size; for example, 10 pages of 4096 bytes give 40960
        // bytes. The limit always comes from StoreConfig.DEFAULT.
        long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        long maxSize = eventstore.StoreConfig.DEFAULT.maxStorageSize;
        long dbSize = pageCount * pageSize;
        metrics.StorageMetrics size = new metrics.StorageMetrics(dbSize, maxSize);
        ((metrics.ClientMetrics.Builder) result).globalMetrics = new metrics.GlobalMetrics(size);
        ((metrics.ClientMetrics.Builder) result).namespace = store.namespaceProvider.get();
        // Copies the builder's fields into the result. The source list is handed over as a
        // read-only view over the builder's own list.
        return new metrics.ClientMetrics(((metrics.ClientMetrics.Builder) result).timeWindow, Collections.unmodifiableList(((metrics.ClientMetrics.Builder) result).sourceMetrics), ((metrics.ClientMetrics.Builder) result).globalMetrics, ((metrics.ClientMetrics.Builder) result).namespace);
    }

    /**
     * Adds a listener built from the context's Job to the completer's cancellation. It then launches the
     * block in a scope made from the same context.
     */
    @Override
    public Object startWork(futures.FutureAdapter.Completer callback) {
        kotlinx.coroutines.Job.Key key = kotlinx.coroutines.Job.Key;
        // get() returns null when the context has no Job, and that null is passed to
        // ActionRunnable unchanged.
        kotlinx.coroutines.Job job = ((kotlin.coroutines.CoroutineContext) owner).get(key);
        Runnable runnable = new ActionRunnable(job, 0);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        futures.ResolvableFuture future = callback.c;
        if (future != null) {
            future.addListener(runnable, executor);
        }
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope((kotlin.coroutines.CoroutineContext) owner);
        // Wraps the block together with the completer. EmptyCoroutineContext adds nothing beyond
        // the scope's context, data supplies the start mode, and launch's Job is returned.
        kotlin.jvm.functions.Function2 fn = new LaunchFutureCoroutine((kotlin.jvm.functions.Function2) result, callback);
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (kotlinx.coroutines.CoroutineStart) data, fn);
    }

    /**
     * Untyped form used by the other roles. Each method casts the fields to the types it expects,
     * so the values must match the method that will be called.
     */
    public DataCallback(Object context0, Object context1, Object context2) {
        this.owner = context0;
        this.data = context1;
        this.result = context2;
    }

    @Override
    public void a(Object obj) {
        // Passes the received string on, together with the three stored fields.
        MediationServiceImpl.f((MediationServiceImpl) owner, (fe) data, (com.applovin.impl.mediation.ads.a_2.a_3) result, (String) obj);
    }
}
