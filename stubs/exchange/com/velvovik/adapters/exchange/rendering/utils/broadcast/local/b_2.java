/* Stand-in for the exchange's rendering library: b_2 (a local broadcast receiver), for its listener. */
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local;

public class b_2 {
    public interface a_2 {
        void a(String action);
    }
}
