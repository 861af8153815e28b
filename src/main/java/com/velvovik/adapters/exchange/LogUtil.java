/*
 * Writes exchange messages to the Android log under one fixed tag and prefixes each one with the
 * caller's tag, as "tag: message".
 */
package com.velvovik.adapters.exchange;

import android.util.Log;

/** The exchange's log, under its own tag. */
public final class LogUtil {
    private LogUtil() {}

    public static void log(int level, String tag, String message) {
        Log.println(level, "Exchange", tag + ": " + message);
    }

    public static void error(String tag, String message) {
        log(Log.ERROR, tag, message);
    }
}
