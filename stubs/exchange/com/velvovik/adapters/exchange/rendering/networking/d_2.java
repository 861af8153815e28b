/* Stand-in for the exchange's rendering library: d_2 (b_2 is its response callback), with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.networking;

public class d_2 {
    public interface b_2 {
        void a();
    }
}
