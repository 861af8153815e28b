/* Stand-in for androidx.concurrent.futures.ResolvableFuture, under the name the code uses. */
package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
    public static <V> ResolvableFuture<V> create() {
        return new ResolvableFuture<>();
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
