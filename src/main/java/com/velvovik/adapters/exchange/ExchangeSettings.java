package com.velvovik.adapters.exchange;

/** The exchange's shared settings: the account (application key) its bid requests carry. */
public final class ExchangeSettings {
    /**
     * Volatile, so a key set on one thread is seen by request builders on others. Null until it is
     * set.
     */
    public static volatile String applicationKey;

    private ExchangeSettings() {}
}
