package app.data

/** The config cache under the names the page code imports it by. */
typealias DataRepository = cache.TacohoCache
typealias DataHolder = cache.TacohoCache
typealias DataCache = cache.TacohoCache
typealias OnboardingData = cache.TacohoCache
