/*
 * Loads and shows a SuperAwesome video or interstitial ad for one placement id, chosen by the
 * video flag. requestAd defers to onRequestMainThread, which registers this adapter in
 * AwesomeVideoListener.activeAds, installs that shared object as the SDK's static listener, and
 * either reports an ad already cached in the SDK's static per-id map or reserves the id and starts
 * a load. showAd reads the same maps to launch the ad. onEvent maps SDK events to mediation
 * callbacks, and the showing flag drops show-phase events unless this adapter started a show.
 */
package com.velvovik.adapters.awesome

import A2.t_2
import M8.d_2
import android.app.Activity
import android.content.Intent
import android.util.Log
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MissingFieldException
import java.util.Collections
import java.util.Date
import tv.superawesome.lib.samodelspace.saad.SAAd
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat
import tv.superawesome.sdk.publisher.AwesomeAds
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface
import tv.superawesome.sdk.publisher.SAInterstitialAd
import tv.superawesome.sdk.publisher.SAVideoAd
import tv.superawesome.sdk.publisher.o_2

class AwesomeFullscreenAd(
    val adId: Int,
    val video: Boolean,
    val rewardOnComplete: Boolean
) : MediationAdBase(adId.toString()), SAInterface {

    /**
     * Set by showAd and cleared by adFailedToShow or adClosed; adShown, adClicked, adEnded,
     * adFailedToShow and adClosed are ignored while it is false.
     */
    var showing = false

    init {
        // A zero id is rejected at construction, with the message "ID not found with key id".
        if (adId == 0) {
            throw MissingFieldException("ID not found with key " + "id", 0)
        }
        showWithoutNetwork = false
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        showing = true

        if (video) {
            // Only a real SAAd counts as ready; the placeholder Object stored while a load is in
            // flight fails this check and leads to onAdNotReadyToShow.
            if (SAVideoAd.c.get(adId) is SAAd) {
                SAVideoAd.e = rewardOnComplete
                SAVideoAd.m = false
                SAVideoAd.b(activity, adId)
            } else {
                onAdNotReadyToShow()
            }
            return
        }

        val ads = SAInterstitialAd.j
        if (ads.get(adId) is SAAd) {
            val ad = ads.get(adId)
            if (ad is SAAd) {
                // A video creative is not shown through the interstitial path. SAInterstitialAd.k
                // passes the failure to the adapter of this id, so it returns through onEvent
                // while showing is true and reaches onAdFailedToShow.
                if (ad.u.f == SACreativeFormat.video) {
                    val e = SAInterstitialAd.k
                    if (e != null) {
                        e.onEvent(adId, SAEvent.adFailedToShow)
                    } else {
                        Log.w("AwesomeAds", "Interstitial Ad listener not implemented. Event would have been adFailedToShow")
                    }
                } else {

                    // Only the rich and tag formats get the current time stored before launch;
                    // other non-video formats skip this step.
                    if (ad.u.f == SACreativeFormat.rich || ad.u.f == SACreativeFormat.tag) {
                        // record the current time
                        run {
                            val o = SAInterstitialAd.o
                            val time = Date().time
                            val f = o.f
                            f.a = time
                        }
                    }

                    // create the activity intent
                    val intent = Intent(activity, SAInterstitialAd::class.java)
                    // The ad travels to the activity as the string form of ad.c(), and both
                    // close-button extras are zero.
                    intent.putExtra("ad", ad.c().toString())
                    intent.putExtra("closeButton", 0)
                    intent.putExtra("closeButtonTimer", 0L)

                    // reset ad in memory
                    ads.remove(adId)

                    // start activity
                    activity.startActivity(intent)
                }
            } else {
                val e = SAInterstitialAd.k
                if (e != null) {
                    e.onEvent(adId, SAEvent.adFailedToShow)
                } else {
                    Log.w("AwesomeAds", "Interstitial Ad listener not implemented. Event would have been adFailedToShow")
                }
            }
        } else {
            onAdNotReadyToShow()
        }
    }

    override fun onEvent(adId: Int, event: SAEvent?) {
        when (event) {
            SAEvent.adLoaded -> onAdLoaded()
            // Sent while a load for this id is still in flight; its own adLoaded follows.
            SAEvent.adAlreadyLoaded -> {}
            SAEvent.adEmpty -> onAdFailedToLoad(3)
            SAEvent.adFailedToLoad -> onAdFailedToLoad("Load failed", 0)
            SAEvent.adShown -> {
                if (!showing) return
                onAdShown()
            }
            SAEvent.adClicked -> {
                if (!showing) return
                onAdClicked()
            }
            SAEvent.adEnded -> {
                // Completion is reported only when rewardOnComplete is set.
                if (!showing || !rewardOnComplete) return
                onAdCompleted()
            }
            SAEvent.adFailedToShow -> {
                if (!showing) return
                // Clearing the flag before the callback means a repeated failure or close event
                // for the same show is dropped.
                showing = false
                onAdFailedToShow(Exception())
            }
            SAEvent.adClosed -> {
                if (!showing) return
                showing = false
                onAdClosed()
            }
            else -> {}
        }
    }

    /**
     * super.onAdLoaded runs first, so the loaded callback has already fired even if working out
     * the creative id below throws and is swallowed.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        try {
            var loadedAd: SAAd? = null
            run {
                if (video) {
                    val ads = SAVideoAd.c
                    val ad = ads[adId]
                    // A missing id or the placeholder Object gives null here.
                    loadedAd = if (ads.containsKey(adId) && ad is SAAd) ad else null
                } else {
                    val ads = SAInterstitialAd.j
                    val ad = ads[adId]
                    loadedAd = if (ads.containsKey(adId) && ad is SAAd) ad else null
                }
            }
            // Example: with adId 123 and no cached SAAd, or one whose u.b is null,
            // creativeIdentifier becomes "123".
            creativeIdentifier = (loadedAd?.u?.b ?: adId).toString()
        } catch (e: Throwable) {
        }
    }

    override fun onRequestMainThread() {
        if (video) {
            val e = AwesomeVideoListener
            // Registration happens on every request, before any load, so events for this id can
            // reach this adapter; the static video listener is replaced each time.
            AwesomeVideoListener.activeAds.put(adId, this)
            SAVideoAd.d = e
            // An ad already cached for this id is reported as loaded at once, with no new request.
            if (SAVideoAd.c[adId] is SAAd) {
                onAdLoaded()
            } else {
                val context = findActivity()
                val customConfig = Collections.emptyMap<String, Any>()

                try {
                    AwesomeAds.b(context.application)
                } catch (e: Exception) {
                    Log.d("SuperAwesome", "Error initing AwesomeAds in SAVideoActivity " + e.message)
                }

                val ads = SAVideoAd.c
                if (!ads.containsKey(adId)) {
                    // The placeholder reserves the id, so a second request made before this load
                    // finishes sees containsKey true and gets adAlreadyLoaded, which onEvent
                    // ignores, instead of starting another load.
                    ads.put(adId, Object())

                    val response = d_2(context)
                    val ad = SAVideoAd.a(context)
                    // The settings are read from the static SAVideoAd fields at request time, so
                    // values set later do not affect this load.
                    ad.r = b9.a_2(
                        false, false,
                        SAVideoAd.e, SAVideoAd.j.ordinal,
                        SAVideoAd.g, SAVideoAd.m, SAVideoAd.h, t_2.f(SAVideoAd.l), SAVideoAd.f.b()
                    )
                    ad.a(o_2(ad, response, adId, customConfig))
                } else {
                    val c = SAVideoAd.d
                    if (c != null) {
                        c.onEvent(adId, SAEvent.adAlreadyLoaded)
                    } else {
                        Log.w("AwesomeAds", "Video Ad listener not implemented. Event would have been adAlreadyLoaded")
                    }
                }
            }
        } else {
            // The single static listener slot holds the shared listener, which passes each
            // interstitial event to the adapter of its id.
            AwesomeVideoListener.activeAds.put(adId, this)
            SAInterstitialAd.k = AwesomeVideoListener
            // Same flow as the video branch, but against the SAInterstitialAd map and listener.
            if (SAInterstitialAd.j[adId] is SAAd) {
                onAdLoaded()
            } else {
                val context = findActivity()
                val customConfig = Collections.emptyMap<String, Any>()

                try {
                    AwesomeAds.b(context.application)
                } catch (e: Exception) {
                    Log.d("SuperAwesome", "Error initing AwesomeAds in SAInterstitialAd " + e.message)
                }

                val ads = SAInterstitialAd.j
                if (!ads.containsKey(adId)) {
                    ads.put(adId, Object())

                    val response = d_2(context)
                    val ad = c9.b_2(context).also {
                        SAInterstitialAd.i = it
                    }

                    ad.d = SAInterstitialAd.l

                    ad.b(SAInterstitialAd.n)

                    ad.n = 3
                    ad.q = 1
                    ad.m = 2
                    ad.o = 2
                    ad.p = 3

                    ad.r = b9.a_2(
                        false, false,
                        null, SAInterstitialAd.m.ordinal,
                        null, null, null, null, 0
                    )

                    // If reading the screen size throws, the load goes on without those two
                    // values.
                    try {
                        run {
                            val size = e9.c_2.f(context)
                            ad.s = size.a
                            ad.t = size.b
                        }
                    } catch (e: Exception) {
                    }

                    ad.a(tv.superawesome.sdk.publisher.e_2(response, adId, customConfig, 1))
                } else {
                    // Reached when the id is already reserved or holds a non-SAAd entry; the event
                    // goes through the listener installed above.
                    val c = SAInterstitialAd.k
                    if (c != null) {
                        c.onEvent(adId, SAEvent.adAlreadyLoaded)
                    } else {
                        Log.w("AwesomeAds", "Interstitial Ad listener not implemented. Event would have been adAlreadyLoaded")
                    }
                }
            }
        }
    }

}
