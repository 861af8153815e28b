package nativetasks

import com.mbridge.msdk.out.Campaign
import com.velvovik.adapters.mintegral.MintegralNativeAd
import com.velvovik.adapters.mintegral.MintegralNativeAdapter

/**
 * Builds the native content of a Mintegral native banner from its first loaded campaign (kind 8):
 * the Mintegral branch of app.core.DelegatingTask, which is not in the build yet. The content
 * takes over the unit's bid handler, and the unit shows the content's view.
 */
internal class NativeLoadTask(private val kind: Int, private val campaigns: List<Campaign>, private val target: MintegralNativeAd) :
    Runnable {
    override fun run() {
        val content = MintegralNativeAdapter(campaigns[0], target.bidHandler, target)
        target.bidHandler = null
        target.view = content.loadNativeAd(target, target.size)
        if (target.view != null) target.nativeAdView = content
    }
}
