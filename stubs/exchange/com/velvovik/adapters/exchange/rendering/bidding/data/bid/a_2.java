/* Stand-in for the exchange's rendering library: a_2 (a bid: b its markup, b() its extension), with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.bidding.data.bid;

public class a_2 {
    public String b;
    public Ext ext = new Ext();

    public Ext b() {
        return ext;
    }

    public static class Ext {
        public String d;
    }
}
