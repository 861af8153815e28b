package app.model

/** A pair of values, such as an error code and its message. */
typealias PriceInfo<A, B> = Pair<A, B>
