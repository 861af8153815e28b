package com.velvovik.adapters.exchange.rendering.networking.urlBuilder;

import holders.ValueHolder;

import java.util.ArrayList;

/** The template request of a requester and the builders that fill each copy of it, in order. */
public class UrlBuilder {
    /**
     * Applied to each copy in list order, so a later builder overwrites keys an earlier one set.
     */
    public final ArrayList<?> parameterBuilders;
    public final ValueHolder requestHolder;
    public final int kind;

    public UrlBuilder(ArrayList<?> parameterBuilders, ValueHolder requestHolder, int kind) {
        this.parameterBuilders = parameterBuilders;
        this.requestHolder = requestHolder;
        this.kind = kind;
    }
}
