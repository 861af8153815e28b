package model

/** A named value of a bid request's user ids. */
typealias PriceInfo = Map.Entry<*, *>
