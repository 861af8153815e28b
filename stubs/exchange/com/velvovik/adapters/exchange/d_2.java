/* The exchange's LogUtil under its obfuscated name, as the merged runnables and AdLogger call it: a logs, b logs an error. */
package com.velvovik.adapters.exchange;

public final class d_2 {
    public static void a(int level, String tag, String message) {
        LogUtil.log(level, tag, message);
    }

    public static void b(String tag, String message) {
        LogUtil.error(tag, message);
    }
}
