package banner

/** The name the app's activity uses for the banner view. */
typealias AdBannerView = com.cleversolutions.ads.android.CASBannerView
