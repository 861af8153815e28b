/*
 * Combines an abstract ad-adapter base with a companion of static helpers that every adapter
 * shares. Logging goes to the "CAS.AI" tag. Weak references cache the app context and default
 * preferences, and the mediation JSON string is built once and then reused. The other helpers
 * schedule a delayed callback when a launcher activity opens, parse XML and JSON, turn each ad
 * library's error codes into one onAdFailedToLoad call on the ad, and start activities for ad
 * URLs. The caches are companion fields, so every instance and caller in the process shares them.
 */
package app.tasks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import app.callbacks.CallbackRunnable
import com.velvovik.internal.impl.TestSettings
import com.velvovik.internal.services.StringUtils
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.adapters.exchange.LogUtil
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.sdk.base.CancellableTask
import com.velvovik.sdk.base.Sdk
import com.velvovik.mediation.MediationAdBase as e_2
import com.kidoz.sdk.api.general.KidozError
import com.vungle.ads.g0_2
import org.json.JSONException
import org.json.JSONStringer
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.math.max
import sg.bigo.ads.api.AdError

/**
 * A subclass must supply request, bid handling, error handling, destroy, view binding and its SDK
 * name. The lifecycle callbacks are open no-ops, so it overrides only the events it handles.
 */
abstract class AdLogger {
    constructor()

    /**
     * The Int argument is never read, so this behaves like the no-argument constructor.
     */
    constructor(ignored: Int)

    open fun onAdLoaded() {}
    open fun onAdClicked() {}
    open fun onAdShown() {}
    open fun onAdClosed() {}
    open fun onAdReady() {}
    open fun onAdExpired() {}
    open fun onAdReward() {}
    open fun onAdImpression() {}

    abstract fun requestAd()
    abstract fun onBidResponse(timeoutMillis: Long, response: BidResponse?, bidFloor: Float)
    abstract fun onAdError(error: com.velvovik.adapters.exchange.api.exceptions.ExchangeException?)
    abstract fun destroyAd()
    abstract fun bindView(adView: View)
    abstract fun getSdkName(): String


    companion object {
        /**
         * Held weakly so the cache does not keep the context alive. Readers get null once it has
         * been collected or if it was never set.
         */
        var appContextRef: WeakReference<Context?>? = null
        /**
         * Filled lazily by getSharedPreferences and refilled there after the referent is
         * collected.
         */
        var preferencesRef: WeakReference<SharedPreferences?>? = null
        /**
         * Volatile, so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        var cachedKey: String? = null
        /**
         * An empty string means the JSON has not been built yet.
         */
        var mediationJsonCache: String = ""
        var initialized: Boolean = false

        /**
         * Title and body are joined with no separator, and a null part appears as the text "null".
         */
        fun logDebug(level: Int, title: String?, body: String?) {
            Log.println(level, "CAS.AI", (title + body))
        }

        /**
         * Writes "label: message", for example "Init: done".
         */
        fun logFormatted(level: Int, label: String?, message: String?) {
            Log.println(level, "CAS.AI", "$label: $message")
        }

        fun log(level: Int, title: String?, body: String?) = logDebug(level, title, body)

        fun logRaw(level: Int, title: String?, body: String?) = logDebug(level, title, body)

        fun logWithTag(level: Int, label: String?, message: String?) = logFormatted(level, label, message)

        /**
         * Builds a new NetworkInfo on each call, so it reflects connectivity at that moment.
         */
        fun lastPageInfo(): NetworkInfo? = createLastPageSpec()

        fun getAppContext(): Context? {
            val ref: WeakReference<Context?>? = appContextRef
            return ref?.get()
        }

        /**
         * When the cached preferences are gone, default preferences are rebuilt from SdkServices.contextService's
         * application context and cached again.
         */
        fun getSharedPreferences(): SharedPreferences? {
            var prefs: SharedPreferences? = null
            val ref = preferencesRef
            // A null reference on first use and a collected referent both fall through to the
            // rebuild below.
            if (ref != null) {
                prefs = ref.get()
            }
            if (prefs == null) {
                prefs =
                    PreferenceManager.getDefaultSharedPreferences(SdkServices.contextService.application.applicationContext)
                preferencesRef =
                    WeakReference(prefs)
            }
            return prefs
        }

        /**
         * Two threads reading this for the first time may both build the string, and both build
         * the same text.
         */
        val mediationJson: String?
            @Throws(JSONException::class)
            get() {
                // The empty string is the "not built" marker, so the first read builds the JSON
                // and later reads return the cached string.
                if (mediationJsonCache.length == 0) {
                    val stringer: JSONStringer = JSONStringer()
                    // Produces one flat JSON object with the three string keys mediationName,
                    // mediationVersion and adapterVersion.
                    stringer.`object`()
                        .key("mediationName").value("cas")
                        .key("mediationVersion").value("3.9.9")
                        .key("adapterVersion").value("5.1.0.0")
                        .endObject()
                    mediationJsonCache =
                        stringer.toString()
                }
                return mediationJsonCache
            }

        /**
         * Any pending callback in FullScreenContent.currentListener is always cancelled and cleared, even when nothing new is
         * scheduled. A new one is scheduled only if FullScreenContent.current is set, SdkServices.isReady() is true, the activity
         * was started with the launcher category, and its launch mode is singleTask. Once those
         * early checks pass, activity must not be null.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun clearLaunchTimer(activity: Activity?) {
            val listener: CancellableTask? =
                FullScreenContent.currentListener
            if (listener != null) {
                // Cancelling first means that at most one delayed callback is pending, however
                // often this runs.
                listener.cancel()
            }
            FullScreenContent.currentListener = null

            val adUnit: FullScreenContent? =
                FullScreenContent.current
            if (adUnit == null) return

            if (!SdkServices.isReady()) return

            // Reached only after the ad and SDK checks pass, and the !! throws here if activity is
            // null.
            val intent: Intent? = activity!!.intent
            if (intent == null) return

            val categories: MutableSet<String?>? = intent.categories
            if (categories == null) return

            if (!categories.contains(Intent.CATEGORY_LAUNCHER)) return

            val activityInfo: ActivityInfo
            // API 33 added the ComponentInfoFlags overload. Older releases take plain int flags.
            if (Build.VERSION.SDK_INT >= 33) {
                activityInfo = activity.packageManager.getActivityInfo(
                    activity.componentName,
                    PackageManager.ComponentInfoFlags.of(0)
                )
            } else {
                activityInfo = activity.packageManager.getActivityInfo(activity.componentName, 0)
            }

            if (activityInfo.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return

            // The callback fires after 2000 ms. The returned task is stored so that the next call
            // can cancel it before it fires.
            FullScreenContent.currentListener = Sdk.schedule(
                2000,
                CallbackRunnable(adUnit, 14)
            )
        }

        /**
         * Must be called with the parser on a START_TAG, or it throws IllegalStateException. It
         * consumes events up to the matching END_TAG and leaves the parser there. For <a><b/></a>,
         * depth goes 1 to 2 at <b>, back to 1 at </b> and to 0 at </a>.
         */
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipSubtree(parser: XmlPullParser?) {
            if (parser!!.eventType != XmlPullParser.START_TAG) {
                throw IllegalStateException()
            }
            var depth: Int = 1
            while (depth != 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }

        /**
         * Writes key as a value on str, then opens a key named name on target and returns the
         * stringer that target.key returns. JSONStringer requires a value to follow each key
         * inside an object.
         */
        @Throws(JSONException::class)
        fun putJsonInt(key: Int, str: JSONStringer?, target: JSONStringer?, name: String?): JSONStringer? {
            str!!.value(key)
            return target!!.key(name)
        }

        /**
         * ("id", "7") gives id: "7", with a trailing comma. The value is inserted unescaped.
         */
        fun formatJsonField(name: String?, value: String?): String {
            return name + ": \"" + value + "\","
        }

        @Throws(IOException::class, XmlPullParserException::class)
        fun readText(parser: XmlPullParser?): String? {
            var result: String? = ""
            if (parser!!.next() == XmlPullParser.TEXT) {
                result = parser.text
                parser.nextTag()
            }
            return result!!.trim { it <= ' ' }
        }

        /**
         * Looks up a fixed id table. An id not in the table gives "Unknown Id: " plus the number,
         * for example "Unknown Id: 4", so the result is never null.
         */
        fun getConsentManagerName(managerId: Int): String? {
            when (managerId) {
                2 -> return "SFBX"
                3 -> return "Liveramp"
                5 -> return "Usercentrics"
                6 -> return "Sourcepoint Dialogue"
                7 -> return "Didomi"
                10 -> return "Quantcast Choices"
                21 -> return "Traffective"
                28 -> return "Onetrust / Cookiepro"
                31 -> return "Consentmanager"
                35 -> return "BurdaForward GmbH"
                76 -> return "Sibbo"
                90 -> return "Commanders Act"
                123 -> return "Iubenda"
                171 -> return "Viber Media"

                300 -> return "Google UMP"
                303 -> return "Impala"
                306 -> return "mobile.de"
                309 -> return "Kleinanzeigen"
                348 -> return "Outfit7"
                397 -> return "Autoscout24"
                318 -> return "Seven.One Entertainment"
                else -> return "Unknown Id: $managerId"
            }
        }

        fun createLastPageSpec(): NetworkInfo? {
            // The kind is "WithNet" when SdkServices.networkManager.isConnected() is true, and "NoNet" otherwise.
            val type: String = if (SdkServices.networkManager.isConnected()) "WithNet" else "NoNet"
            return NetworkInfo("LastPage", type, rank = 12)
        }

        /**
         * The result is the larger of SdkServices.getBannerDelay() and the time left in the block window, in
         * milliseconds. For example, with a 30 s interval and FullScreenContent.lastShownTime ten seconds ago, the remaining
         * time is 30000 - 10000 = 20000. A negative interval counts as 0, which means no block.
         * Multiplying by 1000L keeps the sum in Long.
         */
        fun getRetryDelay(): Int {
            // The banner delay is the lower bound. The block window can only raise it.
            var delay: Int = SdkServices.getBannerDelay()
            var block: Int = TestSettings.settings.intervalSeconds
            if (block < 0) {
                block = 0
            }
            // With a zero interval the window is skipped, and the result is just the banner delay.
            if (block > 0) {
                // lastShownTime is compared with currentTimeMillis, so it must hold epoch milliseconds.
                val blockTime: Long = block * 1000L + FullScreenContent.lastShownTime.get() -
                        System.currentTimeMillis()
                // A window that has already passed gives a zero or negative blockTime and leaves
                // delay unchanged.
                if (blockTime > 0) {
                    delay = max(delay, blockTime.toInt())
                }
            }
            return delay
        }

        /** Maps an error message to a pair of failure code and description. */
        fun toAdError(msg: String?): Pair<Int, String> {
            // Exact matches are checked before substring matches. For example,
            // "EXCEPTION_SIGN_ERROR" gives (6, "AppID and appKey do not match correctly"). A null
            // msg skips everything and gets (3, "No Fill").
            if (msg != null) {
                when (msg) {
                    "init error", "EXCEPTION_IV_RECALLNET_INVALIDATE" -> return Pair(
                        0, "Not initialized"
                    )

                    "EXCEPTION_UNIT_NOT_FOUND" -> return Pair(
                        6,
                        "Can not find the unitID in dashboard"
                    )

                    "EXCEPTION_UNIT_BIDDING_TYPE_ERROR" -> return Pair(
                        6,
                        "Bidding type is error，recreate a new unitID for bid"
                    )

                    "EXCEPTION_RETURN_EMPTY", "has no bid" -> return Pair(
                        3,
                        "No Fill"
                    )

                    "EXCEPTION_UNIT_ADTYPE_ERROR" -> return Pair(
                        6,
                        "The adtype of the unitID is wrong"
                    )

                    "EXCEPTION_UNIT_NOT_FOUND_IN_APP" -> return Pair(
                        6,
                        "Can not find the unitID of the appID"
                    )

                    "EXCEPTION_APP_NOT_FOUND" -> return Pair(
                        6,
                        "Can not find the appId"
                    )

                    "EXCEPTION_SIGN_ERROR" -> return Pair(
                        6,
                        "AppID and appKey do not match correctly"
                    )

                    "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" -> return Pair(
                        6,
                        "PlacementId is incorrect"
                    )

                    else -> {
                        // Messages with no exact match fall through to substring checks made with
                        // StringUtils.contains.
                        if (StringUtils.contains(
                                msg,
                                "no ads available can show",
                                false
                            ) || StringUtils.contains(msg, "no ads available", false)
                        ) return Pair(
                            3,
                            "No Fill"
                        )

                        if (StringUtils.contains(msg, "no server ads available", false) ||
                            StringUtils.contains(msg, "no ads source", false) ||
                            StringUtils.contains(msg, "load no ad", false)
                        ) return Pair(
                            3,
                            "No Fill"
                        )

                        // "network exception" must equal the whole message, ignoring case. The
                        // other phrase only needs to appear within it.
                        if (StringUtils.contains(msg, "Network error,I/O exception", false) ||
                            "network exception".equals(
                                msg,
                                ignoreCase = true
                            )
                        ) return Pair(
                            2,
                            "No Connection"
                        )
                        // An unrecognised message is passed through unchanged with code 0.
                        return Pair(0, msg)
                    }
                }
            }
            return Pair(3, "No Fill")
        }




        /**
         * The ranges are half-open: 40000 to 40034, -10 to -3, and 101 to 109. So -2 and 110
         * return false, and -3 and 109 return true.
         */
        fun isRetryableCode(errorCode: Int): Boolean {
            return ((errorCode >= 40000) && (errorCode < 40035)) ||
                    ((errorCode >= -10) && (errorCode < -2)) ||
                    ((errorCode >= 101) && (errorCode < 110))
        }

        /**
         * Each path makes exactly one onAdFailedToLoad call, and a null ad throws at that call.
         * The specific codes are tested before the isRetryableCode ranges.
         */
        fun notifyLoadError(
            ad: e_2?,
            errorCode: Int,
            message: String?
        ) {
            var message: String? = message
            val reason: Int

            // Both codes map to reason 3 and keep the original message.
            if ((errorCode == -16) || (errorCode == 20001)) {
                reason = 3
            } else if (errorCode == -11) {
                // This is the only branch that uses the three-argument overload, passing 1001 and
                // 0 with the original message.
                ad!!.onAdFailedToLoad(message, 1001, 0)
                return
            } else if (errorCode == -2) {
                ad!!.onAdFailedToLoad(2)
                return
            } else if (errorCode == 10000) {
                ad!!.onAdFailedToLoad("Not initialized", 0)
                return
            } else if ((errorCode == 601) || (errorCode == 602)) {
                ad!!.onAdFailedToLoad(2)
                return
            } else if (isRetryableCode(errorCode)) {
                reason = 6
            } else {
                // The code is appended to the message, for example "fail" and 404 give "fail Code:
                // 404", and a null message becomes "null Code: 404".
                message = message + " Code: " + errorCode
                reason = 0
            }
            ad!!.onAdFailedToLoad(message, reason)
        }

        /**
         * A null error reports reason 0 with no message. Code 101 maps to 2 and code 10404 to 3,
         * and any other code forwards its message with reason 0.
         */
        fun notifyKidozError(
            ad: e_2?,
            error: KidozError?
        ) {
            if (error == null) {
                ad!!.onAdFailedToLoad(0)
            } else {
                val reason: Int
                when (error.errorCode) {
                    101 -> reason = 2
                    10404 -> reason = 3
                    else -> {
                        ad!!.onAdFailedToLoad(error.message, 0)
                        return
                    }
                }
                ad!!.onAdFailedToLoad(reason)
            }
        }

        /**
         * error must not be null, because its message is read before the code is matched. The
         * listed codes map to reason 6 or 2 with the error's own message, and 10001 maps to 3 with
         * no message.
         */
        fun notifyVungleError(
            ad: e_2?,
            error: g0_2?
        ) {
            val message: String? = error!!.errorMessage
            when (error.code) {
                2, 201, 207, 222, 500, 10003, 10013, 10019, 10028, 10034, 10035 -> ad!!.onAdFailedToLoad(
                    message,
                    6
                )

                // 304 replaces the error's message with "Ad Expired" and uses the three-argument
                // overload.
                304 -> ad!!.onAdFailedToLoad(
                    "Ad Expired",
                    1001,
                    0
                )
                10001 -> ad!!.onAdFailedToLoad(3)

                10011, 10020, 10024, 10033, 10038 -> ad!!.onAdFailedToLoad(
                    message,
                    2
                )

                else -> ad!!.onAdFailedToLoad(message, 0)
            }
        }

        /**
         * 1001, 1002 and 1007 give reason 6 with the error's message, and 1003 and 1004 give 2 and
         * 3 with no message. 2000 uses the expired overload, and anything else gives 0 with the
         * message. error must not be null.
         */
        fun notifyBigoError(
            ad: e_2?,
            error: AdError?
        ) {
            var message: String?
            val reason: Int

            when (error!!.getCode()) {
                1001 -> {
                    reason = 6
                    message = error.getMessage()
                }

                1002 -> {
                    reason = 6
                    message = error.getMessage()
                }

                1003 -> {
                    ad!!.onAdFailedToLoad(2)
                    return
                }

                1004 -> {
                    ad!!.onAdFailedToLoad(3)
                    return
                }

                1007 -> {
                    reason = 6
                    message = error.getMessage()
                }

                2000 -> {
                    ad!!.onAdFailedToLoad("Ad expired", 1001, 0)
                    return
                }

                else -> {
                    reason = 0
                    message = error.getMessage()
                }
            }
            ad!!.onAdFailedToLoad(message, reason)
        }

        @Throws(
            com.velvovik.adapters.exchange.rendering.utils.url.a_2::class
        )
        /**
         * Throws a_2 when no activity resolves the VIEW intent. That includes a null context,
         * because canResolveIntent then returns false.
         */
        fun launchApplication(
            context: Context?,
            intentFilterUri: Uri?
        ) {
            val launchIntent: Intent = Intent(Intent.ACTION_VIEW, intentFilterUri)
            if (!canResolveIntent(context, launchIntent)) {
                throw com.velvovik.adapters.exchange.rendering.utils.url.a_2(
                    "launchApplicationUrl: Failure. No activity was found to handle action for "
                            + intentFilterUri.toString()
                )
            }

            // A non-Activity context can only start an activity in a new task.
            if (context !is Activity) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                startIntentActivity(context, launchIntent)
            } catch (e: ActivityNotFoundException) {
                throw com.velvovik.adapters.exchange.rendering.utils.url.a_2(e)
            }
        }

        fun canHandleUrlScheme(urlScheme: String?): Boolean {
            // A null or empty scheme returns false before any device lookup.
            if (TextUtils.isEmpty(urlScheme)) return false

            val device: com.velvovik.adapters.exchange.rendering.sdk.c_2 =
                com.velvovik.adapters.exchange.rendering.sdk.c_2.a_2.a
            // Only "sms" and "tel" depend on the telephony feature, and "location" on the GPS
            // feature. "calendar", "inlineVideo" and "storePicture" always return true, and any
            // other scheme returns false.
            when (urlScheme) {
                "sms", "tel" -> return device.a.c != null
                        && device.a.e != null
                        && device.a.e.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

                "calendar", "inlineVideo" -> return true
                "storePicture" -> return true

                "location" -> return device.a.e.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
                else -> return false
            }
        }

        fun startIntentActivity(context: Context?, intent: Intent?) {
            // A null context is only logged, and nothing is thrown.
            if (context == null) {
                Log.e("e", "Can't start activity!")
                return
            }
            if (context !is Activity) {
                Log.d("e", "Context is not Activity type. Intent flag FLAG_ACTIVITY_NEW_TASK added.")
                // Adding the flag again when the caller has already set it has no effect, because
                // flags are OR-ed in.
                intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // An ActivityNotFoundException from startActivity is not caught here and reaches the
            // caller.
            context.startActivity(intent)
        }

        fun canResolveIntent(
            context: Context?,
            intent: Intent?
        ): Boolean {
            if (context != null) {
                val activities: MutableList<ResolveInfo?> =
                    context.packageManager.queryIntentActivities(intent!!, PackageManager.MATCH_DEFAULT_ONLY)
                return activities.size > 0
            }

            LogUtil.log(3, "e", "isActivityCallable(): returning false. Intent or context is null")
            return false
        }

        /**
         * Returns false after reporting a load failure if the instance is null. The creative id is
         * set only when "tag_id" is a String, otherwise it is null. ad must be a PangleAdHolder, or
         * the cast throws.
         */
        fun applyPangleCreative(
            ad: e_2?,
            pangled: PangleAd?
        ): Boolean {
            if (pangled == null) {
                ad!!.onAdFailedToLoad("Loaded but instance is lost", 0)
                return false
            }
            val id: Any? = pangled.mediaExtraInfo?.get("tag_id")
            ad!!.creativeIdentifier = id as? String
            (ad as com.velvovik.adapters.pangle.PangleAdHolder).setAd(pangled)
            return true
        }

        /**
         * Adds 0.5 before truncating, so it rounds to the nearest dp. For example, 100 px at
         * density 2.625 is 38.09, plus 0.5 gives 38.59, and the result is 38.
         */
        fun pxToDp(px: Float, context: Context?): Int {
            val densityDpi: Float = context!!.resources.displayMetrics.density
            return (px / densityDpi + 0.5f).toInt()
        }

        /**
         * Truncates without rounding, so it is not the exact inverse of pxToDp. For example, 10 dp
         * at density 2.625 is 26.25 and gives 26 px.
         */
        fun dpToPx(dp: Float, context: Context?): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context!!.resources.displayMetrics
            )
                .toInt()
        }

        /**
         * Tries AdBrowserActivity first and falls back to an ACTION_VIEW intent for the URL. The
         * fallback needs both the context and the URL to be non-null.
         */
        fun openAdBrowser(
            context: Context?,
            adUrlString: String?,
            broadcastId: Int
        ) {
            val adBrowserIntent: Intent = Intent(context, AdBrowserActivity::class.java)
            adBrowserIntent.putExtra("EXTRA_URL", adUrlString)
            adBrowserIntent.putExtra("densityScalingEnabled", false)
            adBrowserIntent.putExtra("EXTRA_ALLOW_ORIENTATION_CHANGES", true)
            adBrowserIntent.putExtra("EXTRA_SHOULD_FIRE_EVENTS", true)
            adBrowserIntent.putExtra("EXTRA_BROADCAST_ID", broadcastId)

            if (context !is Activity) {
                adBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (canResolveIntent(context, adBrowserIntent)) {
                startIntentActivity(context, adBrowserIntent)
            } else if (context == null || adUrlString == null) {
                LogUtil.error("e", "startExternalBrowser: Failure. Context or URL is null")
            } else {
                val browserIntent: Intent = Intent(Intent.ACTION_VIEW)
                browserIntent.setData(Uri.parse(adUrlString))
                // The fallback starts when URLUtil.isValidUrl accepts the URL or when an activity
                // resolves the intent.
                if (URLUtil.isValidUrl(adUrlString) || canResolveIntent(context, browserIntent)) {
                    startIntentActivity(context, browserIntent)
                } else {
                    LogUtil.error(
                        "e",
                        "No activity available to handle action " + browserIntent.toString()
                    )
                }
            }
            LogUtil.log(
                3,
                "e",
                "notifyBrowserActionSuccess(): Failed. BrowserActionResultListener is null."
            )
        }
    }
}
