/*
 * Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter under the name the code uses;
 * one class with Q0.b_2 (its obfuscated name): a Completer is a Q0.b_2.a_2 and a Resolver is a
 * Q0.b_2.c_2, so either side can hand them to the other. Completer.future is the future the
 * resolver settles.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter {
    private FutureAdapter() {}

    @SuppressWarnings("unchecked")
    public static <T> ListenableFuture<T> getFuture(Resolver resolver) {
        return Q0.b_2.a(resolver);
    }

    public interface Resolver extends Q0.b_2.c_2 {
        Object startWork(Completer callback) throws Exception;

        @Override
        default Object e(Q0.b_2.a_2 completer) throws Exception {
            return startWork((Completer) completer);
        }
    }

    public static final class Completer<T> extends Q0.b_2.a_2<T> {
        public ResolvableFuture<T> future;

        public boolean set(T value) {
            return a(value);
        }

        public boolean setException(Throwable throwable) {
            return b(throwable);
        }

        @Override
        protected void completed() {
            super.completed();
            future = null;
        }
    }
}
