/* Stand-in for ironSource's YandexAdapter, with only the members the project calls. */
package com.ironsource.adapters.yandex;

public class YandexAdapter {
    public static void b(YandexAdapter adapter) {}
}
