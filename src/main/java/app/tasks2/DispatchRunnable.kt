/*
 * Wraps one untyped payload and an integer action code as a Runnable whose run method casts the
 * payload to the type the chosen branch expects. Most branches hand the payload to a static helper
 * or call one method on it. A few do the work inline: hide a view, queue a follow-up
 * SwitchRunnable, send an HTTP request, or look up the public IP. A payload whose type does not
 * match its action makes run throw ClassCastException.
 */
package app.tasks2

import app.tasks.SwitchRunnable
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.velvovik.adapters.exchange.rendering.views.webview.i_2
import com.velvovik.internal.services.TargetingInfo as l_2
import com.inmobi.media.D5_2
import com.inmobi.media.E0_2
import com.inmobi.media.M5_2
import com.inmobi.media.N7_2
import com.inmobi.media.P_2
import com.inmobi.media.rc
import com.inmobi.media.s1_2
import com.inmobi.media.x0_2
import com.inmobi.media.y1_2
import com.inmobi.media.yc
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.or
import com.ironsource.tr
import com.ironsource.wi
import com.kidoz.sdk.api.general.utils.KidozAsyncTask
import com.revenuecat.purchases.amazon.AmazonBilling
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import io.appmetrica.analytics.impl.m1_2
import J7.NoArgFunction
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity
import android.content.Context
import android.util.Log
import android.view.View
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

/** Runs one of several deferred actions on [payload], chosen by [action]. */
class DispatchRunnable(
    @JvmField val payload: Any?,
    @JvmField val action: Int,
) : Runnable {

    /**
     * Fixes the action to 5, the branch that reads an i_2 payload.
     */
    constructor(webView: i_2, name: String) : this(webView, 5)

    override fun run() {
        val payload = this.payload
        // Codes 0 to 28 each pick a branch, and any other value, negatives included, falls to the
        // else branch.
        when (action) {
            0 -> PendingTask.execute(payload as PendingTask)
            1 -> MessagingServiceImpl.c(payload as AppLovinCommunicatorMessage)
            2 -> MaxAdViewImpl.i(payload as MaxAdViewImpl)
            3 -> com.applovin.impl.sdk.b_2.a(payload as com.applovin.impl.sdk.b_2)
            4 -> {
                val view: View? = (payload as com.velvovik.adapters.exchange.rendering.mraid.methods.a_2).a
                // When the view is absent the branch logs an error instead of throwing.
                if (view == null) {
                    com.velvovik.adapters.exchange.LogUtil.error(
                        "d",
                        "makeViewInvisible failed: webViewBase is null",
                    )
                } else {
                    // INVISIBLE hides the view but keeps its layout space, unlike GONE.
                    view.visibility = View.INVISIBLE
                }
            }
            5 -> {
                // If h.g is null the branch does nothing.
                val listener = (payload as i_2).h.g
                if (listener != null) {
                    val model: com.velvovik.adapters.exchange.rendering.models.a_2 =
                        listener as com.velvovik.adapters.exchange.rendering.models.e_2
                    // The model is updated first, then a SwitchRunnable with action 7 is handed to
                    // the post method of model.i.
                    model.d.g.t()
                    (model.i as com.velvovik.adapters.exchange.rendering.views.webview.e_2)
                        .post(SwitchRunnable(model, 7))
                }
            }
            6 -> {
                // Fires a request to the given URL and ignores the response.
                val url = payload as String
                // Declared outside the try so the finally block can disconnect even when connect
                // throws.
                var connection: HttpURLConnection? = null
                try {
                    val opened = URL(url).openConnection() as HttpURLConnection
                    connection = opened
                    opened.setRequestProperty("x-openrtb-version", "2.5")
                    opened.connect()
                    // Reading the response code makes HttpURLConnection send the request and read
                    // the status line, and the value is then discarded.
                    opened.responseCode
                } catch (e: Throwable) {
                    // Network failures are printed and swallowed, but the String cast above sits
                    // outside the try and can still throw.
                    e.printStackTrace()
                } finally {
                    connection?.disconnect()
                }
            }
            7 -> {
                val content = payload as com.velvovik.internal.content.AdContent
                com.velvovik.internal.services.ServiceHelper.releaseAd(content.banner)
            }
            8 -> {
                // Looks up the public IP; an address with ':' is IPv6, otherwise it must be IPv4.
                val service = payload as l_2
                try {
                    // The use block closes the stream, and the whole body is read as bytes.
                    val bytes = URL(com.velvovik.internal.ConfigRequest.ipLookupUrl).openStream().use { it.readBytes() }
                    // Trimming drops surrounding whitespace such as a trailing newline before the
                    // checks.
                    val ip = String(bytes, Charsets.UTF_8).trim()
                    // A colon marks IPv6, and the return skips the IPv4 check and the warning.
                    if (ip.contains(':')) {
                        service.ipv6 = ip
                        return
                    }
                    val pattern = Pattern.compile("^([0-9]+?\\.){3}([0-9]+)$")
                    if (pattern.matcher(ip).matches()) {
                        service.ipv4 = ip
                        return
                    }
                    // When neither check passes, both fields stay unchanged and only a warning is
                    // logged.
                    Log.w("CAS.AI", "Invalid ip: '$ip'")
                } catch (e: Throwable) {
                    // Any failure while fetching or reading the lookup response is logged here
                    // rather than rethrown.
                    com.velvovik.internal.services.ServiceHelper.logError(e, "Call public API to find global IP: ", e)
                }
            }
            9 -> D5_2.c(payload as D5_2)
            10 -> M5_2.b(payload as M5_2)
            11 -> N7_2.a(payload as WeakReference<*>)
            12 -> P_2.a(payload as com.inmobi.media.c_2 as NoArgFunction)
            13 -> rc.a(payload as rc)
            14 -> s1_2.a(payload as s1_2)
            15 -> x0_2.a(payload as E0_2)
            16 -> y1_2.c(payload as y1_2)
            17 -> yc.b(payload as Context)
            18 -> com.ironsource.lifecycle.b_2.b(payload as com.ironsource.lifecycle.b_2)
            19 -> tr.e(payload as or)
            20 -> wi.f(payload as wi)
            21 -> KidozAsyncTask.b(payload as KidozAsyncTask<*, *, *>)
            22 -> AmazonBilling.a(payload as AmazonBilling)
            23 -> UnityAdsImplementation.b(payload as IUnityAdsTokenListener)
            24 -> com.vungle.ads.internal.i_2.d(payload as com.vungle.ads.internal.i_2)
            25 -> com.vungle.ads.internal.presenter.d_2.d(payload as com.vungle.ads.internal.presenter.d_2)
            26 -> {
                val activity = payload as SAManagedAdActivity
                // When b is null the failure callback is skipped, but f is still called.
                activity.b?.f(activity.h(), tv.superawesome.sdk.publisher.i_2.adFailedToShow)
                activity.f()
            }
            27 -> (payload as io.appmetrica.analytics.impl.e_2).a()
            28 -> (payload as m1_2).e()
            else -> TestSuiteActivity.d(payload as TestSuiteActivity)
        }
    }
}
