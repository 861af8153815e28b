/* Stand-in for an AppLovin SDK internal (obfuscated gc: its copy of a listener set), with the members the code calls. */
package com.applovin.impl;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public class gc {
    public static void b(CopyOnWriteArraySet<?> listeners, int event, a_2<?> invoker) {
    }

    public static boolean a(gc set, Message message) {
        return true;
    }

    public interface a_2<T> {
        void a(T listener);
    }
}
