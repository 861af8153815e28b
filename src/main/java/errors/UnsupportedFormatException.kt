package errors

/** An adapter has no ad unit for the requested format. */
class UnsupportedFormatException : Exception("Format not supported")
