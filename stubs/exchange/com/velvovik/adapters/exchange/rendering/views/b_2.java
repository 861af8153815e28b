/* Stand-in for the exchange's rendering library: b_2 (a view), for its visibility listener. */
package com.velvovik.adapters.exchange.rendering.views;

public class b_2 {
    public interface a_2 {
        void b(boolean visible);
    }
}
