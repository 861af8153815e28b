package ads

/** Banner content that is its own callback. */
interface RefreshableAd : com.cleversolutions.ads.AdCallback
