/* Stand-in for the exchange's rendering library: f_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.utils.helpers;

public class f_2 {
    public static float a = 1f;
}
