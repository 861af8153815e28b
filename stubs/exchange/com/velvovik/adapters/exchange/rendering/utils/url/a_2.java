/* Stand-in for the exchange's rendering library: a_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.utils.url;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }

    public a_2(Throwable cause) {
        super(cause);
    }
}
