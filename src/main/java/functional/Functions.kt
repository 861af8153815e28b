package functional

/** Names the merged runnables use for Kotlin's function types. */
typealias Action = () -> Unit
typealias ValueCallback = (Any?) -> Unit
