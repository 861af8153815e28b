/*
 * Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter under its obfuscated name:
 * a() is getFuture, a_2 the Completer (a tag, b future, c cancellation future, d attempted
 * setting; a(value) set, b(throwable) setException), c_2 the Resolver, d_2 the SafeFuture (c its
 * delegate). futures.FutureAdapter is the same class under its other name: every completer made
 * here is a futures.FutureAdapter.Completer.
 */
package Q0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * No finalizer here, unlike androidx, whose Completer fails its future if collected before being
 * set; a future whose completer is dropped unset here stays pending.
 */
public final class b_2 {
    private b_2() {}

    public static <T> d_2<T> a(c_2<T> resolver) {
        futures.FutureAdapter.Completer<T> completer = new futures.FutureAdapter.Completer<>();
        d_2<T> future = new d_2<>(completer);
        completer.b = future;
        completer.future = future.c;
        completer.a = resolver.getClass();
        try {
            Object tag = resolver.e(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            future.c.setException(e);
        }
        return future;
    }

    public interface c_2<T> {
        Object e(a_2<T> completer) throws Exception;
    }

    /**
     * No setCancelled or addCancellationListener here, unlike the androidx Completer.
     */
    public static class a_2<T> {
        public Object a;
        public d_2<T> b;
        public futures.ResolvableFuture<Void> c = futures.ResolvableFuture.create();
        public boolean d;

        public final boolean a(T value) {
            d = true;
            d_2<T> future = b;
            boolean wasSet = future != null && future.c.set(value);
            if (wasSet) {
                completed();
            }
            return wasSet;
        }

        public final boolean b(Throwable throwable) {
            d = true;
            d_2<T> future = b;
            boolean wasSet = future != null && future.c.setException(throwable);
            if (wasSet) {
                completed();
            }
            return wasSet;
        }

        protected void completed() {
            a = null;
            b = null;
            c = null;
        }
    }

    public static final class d_2<T> implements ListenableFuture<T> {
        /**
         * A strong reference, where the androidx SafeFuture holds its completer only weakly.
         */
        public final a_2<T> completer;
        public final futures.ResolvableFuture<T> c = futures.ResolvableFuture.create();

        d_2(a_2<T> completer) {
            this.completer = completer;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            a_2<T> owner = completer;
            futures.ResolvableFuture<Void> cancellation = owner.c;
            boolean cancelled = c.cancel(mayInterruptIfRunning);
            if (cancelled) {
                owner.completed();
                if (cancellation != null) {
                    cancellation.set(null);
                }
            }
            return cancelled;
        }

        @Override
        public boolean isCancelled() {
            return c.isCancelled();
        }

        @Override
        public boolean isDone() {
            return c.isDone();
        }

        @Override
        public T get() throws InterruptedException, ExecutionException {
            return c.get();
        }

        @Override
        public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return c.get(timeout, unit);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            c.addListener(listener, executor);
        }
    }
}
