/* Stand-in for the exchange's rendering library: a_2 (the ad unit configuration), with only the members the project calls. */
package com.velvovik.adapters.exchange.configuration;

public class a_2 {
    public String o;
}
