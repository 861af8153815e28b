/*
 * Runs one action on a single captured target, picked by kind. Most kinds cast the target and call
 * one method; a few carry their own logic. Kind 0 sets an AtomicBoolean to true and is the
 * listener that DelegatingCallback.e registers. If it runs before the matching ArgRunnable, that
 * task skips its block. Other kinds release media objects, build a save-image dialog, copy native
 * ad fields into a content object, retry an ad request through a weak reference, reset an
 * adapter's state, or count down a lock-guarded counter. Any kind above 23 falls to the final
 * branch.
 */
package app.tasks

import F8.W_2
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.util.Log
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.K9
import com.inmobi.media.N_2
import com.inmobi.media.c7_2
import com.inmobi.media.v8_2
import com.ironsource.xl
import com.revenuecat.purchases.paywalls.events.PaywallEventsManager
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.banners.BannerView
import com.vungle.ads.internal.`b_2$a`
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity

/**
 * Runnable that runs one of several deferred actions on [target], chosen by [kind].
 */
class SwitchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as AtomicBoolean).set(true)
            }
            // Calls c on each entry of ttsService.b only when j is non-null. It then releases i
            // and j and nulls both fields, so a second run releases nothing.
            1 -> {
                val ttsService = target as L4.j_2
                val textToSpeech = ttsService.j
                if (textToSpeech != null) {
                    val state = ttsService.b.iterator()
                    while (state.hasNext()) {
                        val oldState = state.next()
                        oldState.c()
                    }
                }
                val mediaPlayer = ttsService.i
                mediaPlayer?.release()
                textToSpeech?.release()
                ttsService.i = null
                ttsService.j = null
            }
            2 -> c.f_2.c(target as c.f_2)
            3 -> com.applovin.impl.sdk.d_2.c(target as com.applovin.impl.sdk.d_2)
            4 -> com.applovin.impl.sdk.j_2.g(target as com.applovin.impl.sdk.j_2)
            5 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2)
            6 -> MaxAdPlacer.c(target as MaxAdPlacer)
            7 -> {
                val eventType = com.velvovik.adapters.exchange.rendering.models.g_2.CLICK
                (target as com.velvovik.adapters.exchange.rendering.models.e_2).c.a(eventType)
            }
            8 -> {
                val command = target as com.velvovik.adapters.exchange.rendering.mraid.methods.k_2
                val context = command.c
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Save image?")
                builder.setMessage("Would you like to save this image? " + command.b)
                // The positive button gets a W_2 built with the command and 1. The negative button
                // has no listener, so it only closes the dialog.
                builder.setPositiveButton(android.R.string.yes, W_2(command, 1))
                builder.setNegativeButton(android.R.string.no, null)
                val dialog: Dialog = builder.create()
                // The dialog is shown only for an Activity that is not finishing. Otherwise it is
                // created but not shown, and an error is logged.
                if (context is Activity && !context.isFinishing) {
                    dialog.show()
                } else {
                    com.velvovik.adapters.exchange.LogUtil.error(
                        "k",
                        "Context is not activity or activity is finishing, can not show expand dialog"
                    )
                }
            }
            9 -> (target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2).g()
            10 -> {
                val adapter = target as com.velvovik.adapters.vungle.VungleNativeAdapter
                val nativeAd = adapter.v
                if (nativeAd != null) {
                    val content = com.velvovik.adapters.vungle.VungleNativeContent()
                    content.q = nativeAd
                    val adTitle = nativeAd.getAdTitle()
                    // Empty strings from the ad become null, so the content holds only present
                    // fields. The same rule applies to the body, call-to-action and sponsored
                    // text.
                    content.a = if (adTitle.length == 0) null else adTitle
                    val adBodyText = nativeAd.getAdBodyText()
                    content.b = if (adBodyText.length == 0) null else adBodyText
                    val adCallToActionText = nativeAd.getAdCallToActionText()
                    content.c = if (adCallToActionText.length == 0) null else adCallToActionText
                    content.h = nativeAd.getAdStarRating()
                    val adSponsoredText = nativeAd.getAdSponsoredText()
                    content.i = if (adSponsoredText.length == 0) null else adSponsoredText
                    var appIcon: String? = nativeAd.getAppIcon()
                    // An empty icon string becomes null, so content.e stays null instead of
                    // holding a parsed empty Uri.
                    if (appIcon!!.length == 0) {
                        appIcon = null
                    }
                    content.e = if (appIcon != null) Uri.parse(appIcon) else null
                    content.p = 0
                    val view = content.o(adapter, adapter.size)
                    adapter.u = view
                    // u takes the result of o even when it is null, but w is set only when a view
                    // came back.
                    if (view != null) {
                        adapter.w = content
                    }
                }
            }
            11 -> {
                // If the agent behind the weak reference is gone, nothing happens. Otherwise the
                // retry count is logged in debug mode and requestAds is called.
                val adRef = (target as WeakReference<*>).get() as com.velvovik.internal.mediation.MediationAgent?
                if (adRef != null) {
                    if (com.velvovik.internal.services.SdkServices.debugMode) {
                        AdLogger.logFormatted(3, adRef.getName(), "Automatic request retry " + adRef.retryCount)
                    }
                    adRef.requestAds()
                }
            }
            12 -> {
                val manager = target as com.velvovik.mediation.NetworkAdapter
                // Only state 52 is reset to 1 with its error cleared. Any other state is left as
                // is, so running again after a reset changes nothing.
                if (manager.state == 52) {
                    manager.state = 1
                    manager.errorMessage = null
                    if (com.velvovik.internal.services.SdkServices.debugMode) {
                        Log.println(3, "CAS.AI", "Initialization [" + manager.net + "] Restored")
                    }
                }
            }
            13 -> K9.a(target as Context)
            14 -> N_2.a(target as N_2)
            15 -> c7_2.a(target as c7_2)
            16 -> v8_2.b(target as v8_2)
            17 -> {
                @Suppress("UNCHECKED_CAST")
                PaywallEventsManager.a(target as () -> Unit)
            }
            18 -> BiddingBaseManager.c(target as BiddingBaseManager)
            19 -> BannerView.a(target as BannerView)
            20 -> `b_2$a`.b(target as com.vungle.ads.internal.b_2)
            21 -> com.vungle.ads.internal.presenter.d_2.f(target as com.vungle.ads.internal.presenter.d_2)
            22 -> {
                SAManagedAdActivity.r
                val activity = target as SAManagedAdActivity
                val listener = activity.b
                // Nothing is reported when the activity has no listener in b.
                if (listener != null) {
                    listener.f(activity.h(), tv.superawesome.sdk.publisher.i_2.adClicked)
                }
            }
            23 -> {
                val latch = target as k4.f_2
                val lock = latch.a
                synchronized(lock) {
                    // Once l is set, the counter is left alone. Otherwise k drops by one: reaching
                    // exactly 0 calls latch.a(), and going below 0, for example from 0 to -1,
                    // stores an IllegalStateException in m. The inner synchronized block takes the
                    // same lock again, which Java monitors allow.
                    if (!latch.l) {
                        val remaining = latch.k - 1L
                        latch.k = remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(latch.a) {
                                    latch.m = error
                                }
                            } else {
                                latch.a()
                            }
                        }
                    }
                }
            }
            else -> InterstitialAdLoader.b(target as xl)
        }
    }
}
