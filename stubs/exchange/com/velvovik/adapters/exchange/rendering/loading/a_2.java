/* Stand-in for the exchange's rendering library: a_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.loading;

public class a_2 {
    public int g;
    public Listener d;

    public interface Listener {
        void a(com.velvovik.adapters.exchange.api.exceptions.ExchangeException error);
    }
}
