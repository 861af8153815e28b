package com.velvovik.adapters.exchange.api.exceptions

/** Another name the exchange's renderers use for its failures. */
typealias AdException = ExchangeException
