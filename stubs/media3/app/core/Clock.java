/* Stand-in for media3's Clock (androidx.media3.common.util.Clock) as the code uses it: it makes the handler a ListenerSet posts to. */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public interface Clock {
    /** The system clock: handlers on the given looper. */
    Clock DEFAULT = (looper, callback) -> new SystemHandlerWrapper(new Handler(looper, callback));

    HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback);
}
