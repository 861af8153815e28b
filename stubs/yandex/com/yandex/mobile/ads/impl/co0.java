/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated co0), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class co0 {
    public interface a_2<T> {
        void invoke(T value);

        default void a(String message) {}

        default void a(Object value, o80 event) {}
    }

    public interface b_2<T> {
        void invoke(T value);
    }
}
