package tasks

import com.velvovik.adapters.bigo.BigoNativeAd
import com.velvovik.adapters.bigo.BigoNativeAdRenderer
import sg.bigo.ads.api.NativeAd

/**
 * Renders the loaded native ad of a native banner unit on the main thread (kind 4, the only kind
 * posted: Bigo). The ad's assets go into the unit's native content, whose view the banner shows.
 */
internal class RenderNativeAdTask(private val target: BigoNativeAd, private val kind: Int) : Runnable {
    override fun run() {
        // Anything but the network's NativeAd leaves the task with no effect.
        val ad = target.ad as? NativeAd ?: return
        val renderer = BigoNativeAdRenderer().apply {
            nativeAd = ad
            title = ad.title
            body = ad.description
            callToAction = ad.callToAction
            advertiser = ad.advertiser
        }
        target.renderer = renderer
        // The view is built for the unit's banner size.
        target.nativeAdView = renderer.loadNativeAd(target, target.size)
    }
}
