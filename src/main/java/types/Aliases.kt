package types

typealias AdType = com.cleversolutions.ads.AdType
typealias AdSize = com.cleversolutions.ads.AdSize
typealias AdLoadCallback = com.cleversolutions.ads.AdLoadCallback
