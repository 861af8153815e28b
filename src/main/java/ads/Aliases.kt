package ads

/** Short names the mediation uses for its public API in com.cleversolutions.ads. */
typealias AdType = com.cleversolutions.ads.AdType
typealias AdType2 = com.cleversolutions.ads.AdType
typealias AdSize = com.cleversolutions.ads.AdSize
typealias AdSize2 = com.cleversolutions.ads.AdSize
typealias AdInterface = com.cleversolutions.ads.AdInterface
typealias AdCallback = com.cleversolutions.ads.AdCallback
typealias AdStatusHandler = com.cleversolutions.ads.AdStatusHandler
typealias RevenueCallback = com.cleversolutions.ads.AdStatusHandler
typealias AdListener = com.cleversolutions.ads.AdListener
typealias LoadError = com.cleversolutions.ads.LoadError
typealias AdSettings = com.cleversolutions.ads.AdSettings
typealias MediationManager = com.cleversolutions.ads.MediationManager
typealias AdManager = com.cleversolutions.ads.MediationManager
typealias EventData = com.cleversolutions.ads.EventData
