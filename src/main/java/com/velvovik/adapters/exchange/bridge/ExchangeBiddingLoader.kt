/*
 * Bidding agent that turns a mediation request into an OpenRTB bid request and later hands the
 * parsed BidResponse to an ad object. prepareRequest maps the format code to an
 * AdUnitConfiguration and updates global settings and logger state. It then creates a BidLoader
 * owned by this agent, builds a BidRequester with a chain of parameter builders, applies consent
 * rules, and posts the request on AsyncTask's thread pool. onBidResponse stores the response;
 * createAd needs it, so it must come after a non-empty response. disposeAd cancels the network
 * task and clears the stored state.
 */
package com.velvovik.adapters.exchange.bridge

import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils
import banner.BannerParameters
import app.tasks.AdLogger
import holders.ValueHolder
import com.velvovik.adapters.exchange.AdSize
import com.velvovik.adapters.exchange.ExchangeSettings
import com.velvovik.adapters.exchange.LogUtil
import com.velvovik.adapters.exchange.ServerConfig
import com.velvovik.adapters.exchange.api.data.AdFormat
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.loader.BidLoader
import com.velvovik.adapters.exchange.rendering.models.openrtb.BidRequest
import com.velvovik.adapters.exchange.rendering.networking.NetworkTask
import com.velvovik.adapters.exchange.rendering.networking.modelcontrollers.BidRequester
import com.velvovik.adapters.exchange.rendering.networking.parameters.AdRequestParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.AppInfoParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.DeviceInfoParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.ExtParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.NetworkParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.ParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.parameters.UserConsentParameterBuilder
import com.velvovik.adapters.exchange.rendering.networking.urlBuilder.UrlBuilder
import com.velvovik.adapters.exchange.rendering.sdk.DeviceManagers
import com.velvovik.adapters.exchange.rendering.utils.helpers.UserAgentProvider
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.mediation.bidding.BiddingResponse
import org.json.JSONException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList

internal class ExchangeBiddingLoader(networkId: String, format: Int, data: MediationInfo) :
    BiddingAgent(networkId, format, data) {

    private var adConfig: AdUnitConfiguration? = null
    /**
     * Set only by onBidResponse from a non-empty response; createAd dereferences it with !!, so
     * calling createAd first throws.
     */
    var bidResponse: BidResponse? = null
    private var adLoader: BidLoader? = null

    /**
     * Everything runs on the caller's thread except the network call, which goes to the thread
     * pool; its result is delivered through the loader's response handler.
     */
    override fun prepareRequest(request: BidRequestBuilder) {
        adConfig = AdUnitConfiguration().also {
            it.configId = placementId
            it.price = request.price.toFloat()

            // Format codes map as 1 banner, 2 interstitial and 4 rewarded; any other code throws
            // before a loader is created.
            when (format) {
                // Banner
                1 -> {
                    // Banner requests must carry a size config, or the !! throws.
                    val size = request.config!!
                    it.addAdFormat(AdFormat.BANNER)
                    val adSizes = ArrayList<AdSize>()
                    // An adaptive size, or a mode equal to 3, puts the fallback size first when
                    // one exists. For example, fallback 320x50 and banner 728x90 give [320x50,
                    // 728x90]; otherwise only the banner size is listed.
                    if (size.isAdaptive || size.mode == 3) {
                        val alt = size.getFallbackSize()
                        if (alt != null) {
                            adSizes += AdSize(
                                alt.width,
                                alt.height
                            )
                        }
                    }
                    adSizes += AdSize(
                        size.width,
                        size.height
                    )
                    it.bannerParameters = BannerParameters().also { params -> params.adSizes = adSizes }
                }

                // Interstitial
                2 -> {
                    it.adFormats.add(AdFormat.INTERSTITIAL)
                    it.skipDelay = 6
                    it.closeButtonDelay = 5
                    it.isMuted = false
                }

                // Rewarded
                4 -> {
                    // Rewarded uses the same delays as interstitial but requests VAST and marks
                    // the unit as rewarded video.
                    it.addAdFormat(AdFormat.VAST)
                    it.isRewarded = true
                    it.skipDelay = 6
                    it.closeButtonDelay = 5
                    it.isMuted = false
                    it.isVideoAd = true
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        val appId = request.deviceInfo.appId
        if (appId != null) {
            // The key is written under a lock on the ExchangeSettings class; a null appId keeps
            // whatever key was set before.
            synchronized(ExchangeSettings::class.java) {
                ExchangeSettings.applicationKey = appId
            }
        }

        // The advertising id is cached here and may be cleared again below by the consent check,
        // but only when the request reaches that branch.
        AdLogger.cachedKey = request.deviceInfo.advertisingId
        AdLogger.initialized = request.deviceInfo.initStatus == 1

        val config = adConfig!!
        val loader = BidLoader(config, this)
        // A new BidLoader is built on every call; without a listener, nothing is sent and only an
        // error is logged.
        if (loader.listener == null) {
            LogUtil.error("a", "Listener is null")
        } else if (loader.isLoading.compareAndSet(false, true)) {
            loader.isLoading.set(true)
            // The body stays empty when serialization fails or yields an empty JSON object, and
            // the request is still sent.
            var body = ""
            // The requester is created once per loader
            if (loader.requester == null) {
                // This holder carries the template bid request that the UrlBuilder keeps as its
                // requestHolder.
                val requestHolder = ValueHolder(4)
                val responseHandler = loader.responseHandler
                val bidRequester = BidRequester()
                bidRequester.requestName = ""
                bidRequester.adConfig = config
                val context = AdLogger.appContext()
                val resources = context?.resources
                // browserAvailable is false without an app context; otherwise it reports whether
                // an intent for AdBrowserActivity resolves. It is passed to
                // AdRequestParameterBuilder.
                val browserAvailable = if (context == null) {
                    LogUtil.log(3, "e", "isBrowserActivityCallable(): returning false. Context is null")
                    false
                } else {
                    AdLogger.canResolveIntent(context, Intent(context, AdBrowserActivity::class.java))
                }
                // The builders later run in this order on each request copy: ad request, device,
                // app, consent, network, ext.
                val builders = ArrayList<ParameterBuilder>()
                builders.add(AdRequestParameterBuilder(config, resources, browserAvailable))
                builders.add(DeviceInfoParameterBuilder())
                val appInfoBuilder = AppInfoParameterBuilder()
                appInfoBuilder.adConfig = config
                builders.add(appInfoBuilder)
                val consentBuilder = UserConsentParameterBuilder()
                consentBuilder.adConfig = config
                builders.add(consentBuilder)
                builders.add(NetworkParameterBuilder())
                builders.add(ExtParameterBuilder())
                bidRequester.urlBuilder = UrlBuilder(ArrayList(builders), requestHolder, 0)
                bidRequester.responseHandler = responseHandler
                // This name is copied into the network request params below.
                bidRequester.requestName = "bidrequest"
                loader.requester = bidRequester
            }
            val requester = loader.requester
            // Failed pre-checks report through the response handler or reportError, and no network
            // task is started.
            if (TextUtils.isEmpty(requester.adConfig.configId)) {
                requester.responseHandler?.onError("No configuration id specified.")
            } else if (AdLogger.appContext() == null) {
                requester.reportError("Context is null", "Context is null. Can't continue with ad request")
            } else {
                val managers = DeviceManagers.Holder.instance
                val consentManager = managers.consentManager
                val gdprFlag = consentManager.gdprApplies
                // gdprApplies 0 gives false, 1 gives true, and any other value leaves it unknown
                // (null).
                val isSubjectToGdpr: Boolean? = if (gdprFlag == 0) {
                    false
                } else if (gdprFlag == 1) {
                    true
                } else {
                    null
                }
                val purposeConsents = consentManager.purposeConsents
                val hasPurposeConsent: Boolean?
                if (purposeConsents != null && purposeConsents.length > 0) {
                    val first = purposeConsents[0]
                    hasPurposeConsent = if (first == '1') {
                        true
                    } else if (first == '0') {
                        false
                    } else {
                        LogUtil.log(5, "", "Can't get GDPR purpose consent, unsupported char: $first")
                        null
                    }
                } else {
                    hasPurposeConsent = null
                }
                // Drop the cached key when the purpose consent is denied, or missing while GDPR applies
                if (if (hasPurposeConsent == null && isSubjectToGdpr == null || hasPurposeConsent == null && isSubjectToGdpr == false) false
                    else hasPurposeConsent != true
                ) {
                    // With GDPR applying and no consent string, the key is cleared; with GDPR off
                    // and consent '0', it is cleared; with consent '1', it is kept.
                    AdLogger.cachedKey = null
                }
                val deviceManager = managers.deviceManager
                // A request is sent only with the INTERNET permission and a connection type other
                // than 1; otherwise reportError is called and no task starts.
                if (deviceManager != null && deviceManager.hasPermission("android.permission.INTERNET")) {
                    val connectionManager = managers.connectionManager
                    if (connectionManager != null && connectionManager.getConnectionType() != 1) {
                        val urlBuilder = requester.urlBuilder
                        val source = urlBuilder.requestHolder as ValueHolder
                        // Parameters are applied to a deep copy so the template request stays untouched
                        val copy = ValueHolder(4)
                        // When the copy fails, requestCopy becomes null, and that null is what
                        // each builder receives.
                        var requestCopy: ValueHolder? = copy
                        try {
                            val stream = ByteArrayOutputStream()
                            // The round trip through Java serialization needs the stored
                            // BidRequest to be Serializable; a wrong type or a stream error lands
                            // in the catch.
                            ObjectOutputStream(stream).writeObject(source.value as BidRequest)
                            val bytes = stream.toByteArray()
                            val input = ByteArrayInputStream(bytes)
                            copy.value = ObjectInputStream(input).readObject() as BidRequest
                        } catch (e: Exception) {
                            LogUtil.error("a", "Failed to make deep copy of bid request")
                            requestCopy = null
                        }
                        @Suppress("UNCHECKED_CAST")
                        for (builder in urlBuilder.parameterBuilders as ArrayList<ParameterBuilder>) {
                            builder.build(requestCopy)
                        }
                        val params = NetworkTask.RequestParams()
                        // The request is a POST of the JSON body to the configured bid server URL,
                        // with the shared user agent.
                        params.url = ServerConfig.bidServerUrl
                        try {
                            val json = (requestCopy!!.value as BidRequest).toJson()
                            if (json.length() > 0) {
                                body = json.toString()
                            }
                        } catch (e: Exception) {
                            LogUtil.error("a", "Failed to add OpenRTB query arg")
                        }
                        params.body = body
                        params.requestType = "POST"
                        params.userAgent = UserAgentProvider.userAgent
                        params.requestName = requester.requestName
                        val task = NetworkTask(requester.responseHandler)
                        // The task is kept on the requester so disposeAd can cancel it; the
                        // response goes to the requester's handler.
                        requester.networkTask = task
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params)
                    } else {
                        requester.reportError(
                            "Either Prebid networkManager is not initialized or Device is offline. Please check the internet connection",
                            "No internet connection detected"
                        )
                    }
                } else {
                    requester.reportError(
                        "Either Prebid DeviceManager is not initialized or android.permission.INTERNET is not specified. Please check",
                        "Internet permission not granted"
                    )
                }
            }
        } else {
            LogUtil.error("a", "Previous load is in progress. Load() ignored.")
        }
        // The loader is stored whichever branch ran, so disposeAd can clean it up even when no
        // request was sent.
        adLoader = loader
    }

    /**
     * Cancels the task with interruption, then detaches the handler and listener, so a result
     * arriving after disposal has no handler to reach.
     */
    override fun disposeAd() {
        super.disposeAd()
        val loader = adLoader
        if (loader != null) {
            val requester = loader.requester
            if (requester != null) {
                requester.networkTask?.cancel(true)
                requester.networkTask = null
                requester.responseHandler = null
            }
            loader.listener = null
        }
        adLoader = null
        bidResponse = null
        adConfig = null
    }

    override fun createAd(): MediationAdBase {
        val response = bidResponse!!
        // Prefers the config built in prepareRequest and falls back to the one carried on the
        // response.
        val config = adConfig ?: response.adUnitConfig
        return when (format) {
            1 -> ExchangeBannerAd(placementId, response, config)
            // Interstitial and rewarded share one ad class; the difference lies in the ad formats
            // already set on the config.
            2, 4 -> ExchangeInterstitialAd(placementId, response, config)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Throws(JSONException::class)
    override fun onBidResponse(response: BiddingResponse) {
        // An empty response is reported and leaves bidState and bidResponse unchanged.
        if (response.isEmpty()) {
            response.reportEmpty()
            return
        }
        // The state and the response are set before delegating to the base implementation.
        bidState = 1L
        bidResponse = response.data as BidResponse
        super.onBidResponse(response)
    }
}
