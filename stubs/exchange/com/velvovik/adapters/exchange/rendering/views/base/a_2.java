/* Stand-in for the exchange's rendering library: a_2 (a base ad view), with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.views.base;

public class a_2 {
    public void a(String action) {}
}
