/*
 * Renders a bid or queues a result notifier, depending on which interface method the caller
 * invokes. In a(), the bid's markup is tested for an opening VAST tag that has a version
 * attribute. VAST markup goes to renderer.c, other markup goes to renderer.b, and an
 * ExchangeException goes to renderer.a. In startWork, a cancel listener is attached to the
 * completer's future, and a ResultNotifier is queued on the executor held in the renderer field.
 * The three untyped fields are cast differently in each path, so their contents must suit the
 * method that is called.
 */
package app.tasks;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class AdRenderTask implements futures.FutureAdapter.Resolver, com.velvovik.adapters.exchange.rendering.networking.d_2.b_2 {
    public final Object renderer;
    public final Object config;
    public final Object bid;

    public AdRenderTask(Object context0, Object context1, Object context2) {
        this.renderer = context0;
        this.config = context1;
        this.bid = context2;
    }

    @Override
    public void a() {
        com.velvovik.adapters.exchange.configuration.a_2 config = (com.velvovik.adapters.exchange.configuration.a_2) this.config;
        com.velvovik.adapters.exchange.api.rendering.c_2 renderer = (com.velvovik.adapters.exchange.api.rendering.c_2) this.renderer;
        // getClass() throws NullPointerException when config is null, before any bid is read.
        config.getClass();
        com.velvovik.adapters.exchange.rendering.bidding.data.bid.b_2 bid = (com.velvovik.adapters.exchange.rendering.bidding.data.bid.b_2) this.bid;
        try {
            // With a bid, config.o becomes the callback's b().d, or null when bid.a() returns
            // null. Without a bid, config.o is left as it was.
            if (bid != null) {
                com.velvovik.adapters.exchange.rendering.bidding.data.bid.a_2 callback = bid.a();
                config.o = callback != null ? callback.b().d : null;
            }
            com.velvovik.adapters.exchange.rendering.bidding.data.bid.a_2 callback = bid != null ? bid.a() : null;
            boolean isVast = false;
            if (callback != null) {
                String str = callback.b;
                float f = com.velvovik.adapters.exchange.rendering.utils.helpers.f_2.a;
                // Null or empty markup leaves isVast false, so the non-VAST path is taken.
                if (!TextUtils.isEmpty(str)) {
                    // The tag needs whitespace after VAST and a quoted version. For example, <VAST
                    // version="3.0"> matches, but <VAST> does not.
                    isVast = Pattern.compile("<VAST\\s.*version\\s*=\\s*\".*\"(\\s.*|)?>").matcher(str).find();
                }
            }
            // A null bid also reaches this point and is passed to renderer.b.
            if (isVast) {
                renderer.c(bid);
            } else {
                renderer.b(bid);
            }
            com.velvovik.adapters.exchange.rendering.bidding.data.bid.a_2 finalCallback = bid != null ? bid.a() : null;
            if (finalCallback != null) {
                String lastValue = finalCallback.b().d;
            }
        } catch (com.velvovik.adapters.exchange.api.exceptions.ExchangeException e) {
            renderer.a(e);
        }
    }

    @Override
    public Object startWork(futures.FutureAdapter.Completer callback) {
        // The same flag object is given to both the cancel listener and the notifier, so they
        // share cancellation state.
        AtomicBoolean isCancelled = new AtomicBoolean(false);
        Runnable cancelListener = new CallbackRunnable(isCancelled, 0);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        futures.ResolvableFuture future = callback.future;
        // The listener is attached only when the completer has a future.
        if (future != null) {
            future.addListener(cancelListener, executor);
        }
        // bid is passed to the notifier as a Function0, and renderer is cast to a serial executor.
        // The notifier therefore runs after execute() accepts it, not inside this call.
        ResultNotifier resultNotifier = new ResultNotifier(isCancelled, callback, (kotlin.jvm.functions.Function0) bid, 0);
        ((concurrency.SerialExecutor) ((scheduling.TaskExecutor) this.renderer)).execute(resultNotifier);
        // The work is already queued before this cast, so a config that is not a String throws
        // ClassCastException only after execution has begun.
        return (java.lang.String) this.config;
    }
}
