/* Stand-in for the exchange's rendering library: c_2 (the renderer: a() fails, b() renders display, c() video), with only the members the project calls. */
package com.velvovik.adapters.exchange.api.rendering;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.b_2;

public class c_2 {
    public void a(ExchangeException error) {}

    public void b(b_2 bid) throws ExchangeException {}

    public void c(b_2 bid) throws ExchangeException {}
}
