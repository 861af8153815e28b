/* Stand-in for the exchange's rendering library: g_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.models.internal;

public class g_2 {
    public g_2(com.velvovik.adapters.exchange.rendering.utils.exposure.a_2 result, boolean visible, boolean shown) {}
}
