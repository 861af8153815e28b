/* Stand-in for the exchange's rendering library: a_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.video;

public class a_2 {
    public long h = -1L;
    public long c;
    public long a;
}
