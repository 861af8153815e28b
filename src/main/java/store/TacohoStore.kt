package store

/** The config cache under the name the startup loader and the guide pages use. */
typealias TacohoStore = cache.TacohoCache
