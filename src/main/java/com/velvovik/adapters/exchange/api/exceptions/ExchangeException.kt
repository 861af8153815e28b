package com.velvovik.adapters.exchange.api.exceptions

/** A failure of the exchange's bid or render, with its kind. */
class ExchangeException(val type: String, message: String?) : Exception(message) {
    /**
     * An error without a kind is reported as an SDK internal error.
     */
    constructor(message: String?) : this("SDK internal error", message)
}
