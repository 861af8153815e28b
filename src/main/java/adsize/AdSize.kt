package adsize

typealias AdSize = com.cleversolutions.ads.AdSize
