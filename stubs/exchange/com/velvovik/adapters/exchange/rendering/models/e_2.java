/* Stand-in for the exchange's rendering library: e_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.models;

public class e_2 extends a_2 {
    public Events c = new Events();

    public static class Events {
        public void a(g_2 event) {}
    }
}
