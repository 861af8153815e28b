/*
 * Holds one static AtomicBoolean that is false when the class loads; the result of the Logger
 * lookup is discarded.
 */
package app.logging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class LogState {
    public static final AtomicBoolean initialized;

    static {
        Logger.getLogger(LogState.class.getName());
        initialized = new AtomicBoolean(false);
    }
}
