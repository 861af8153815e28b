/* Stand-in for the exchange's rendering library: g_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.models;

public enum g_2 {
    CLICK
}
