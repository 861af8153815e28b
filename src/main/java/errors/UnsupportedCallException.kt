package errors

/** A unit was asked for something it does not do. */
class UnsupportedCallException : Exception("Unsupported call")
