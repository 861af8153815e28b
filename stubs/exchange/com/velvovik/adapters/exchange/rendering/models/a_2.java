/* Stand-in for the exchange's rendering library: a_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.models;

public class a_2 {
    public Creative d = new Creative();
    public Object i;

    public static class Creative {
        public Tracker g = new Tracker();
    }

    public static class Tracker {
        public void t() {}
    }
}
