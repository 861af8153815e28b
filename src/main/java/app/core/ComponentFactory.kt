package app.core

import analytics.AnalyticsListener
import android.os.Bundle
import codec.CodecInfo
import codec.CodecUtil
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.protobuf.CodedOutputStream
import com.ironsource.l9
import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.foundation.tools.o0_2
import com.revenuecat.purchases.PurchasesOrchestrator
import com.yandex.mobile.ads.impl.g5
import com.yandex.mobile.ads.impl.ix
import com.yandex.mobile.ads.impl.js0
import com.yandex.mobile.ads.impl.kk
import com.yandex.mobile.ads.impl.ms0
import com.yandex.mobile.ads.impl.nq0
import com.yandex.mobile.ads.impl.o40
import com.yandex.mobile.ads.impl.s40
import com.yandex.mobile.ads.impl.tz1
import com.yandex.mobile.ads.impl.wq
import com.yandex.mobile.ads.impl.zq1
import events.Assertions
import events.FlagSet
import app.core.ListenerSet
import java.lang.reflect.Constructor
import java.util.HashMap
import loading.LoadInfo
import loading.MediaLoadData
import org.landato.mansionhouse.tacohomodel.tacohoData
import ratings.BooleanRating
import ratings.Bundleable
import ratings.RatingKeys
import tracking.AnalyticsCallback

//------------------------
//    ComponentFactory
//------------------------
class ComponentFactory(@JvmField val type: Int): Listeners.Event, CodecUtil.ScoreProvider, Bundleable.Creator, ListenerSet.Event, ListenerSet.IterationFinishedEvent, PurchasesUpdatedListener, kk.a_2, ix.a_2.a_3, s40, wq {
    companion object {
        /**
         * Computes i3 - (i + i1) * i2. The arguments (2, 3, 4, 30) give 10.
         */
        @JvmStatic fun subtractProduct(i: Int, i1: Int, i2: Int, i3: Int) = i3.minus((i + i1).times(i2))

        @JvmStatic fun scaledHash(map: Map<*, *>, i: Int, i1: Int) = map.hashCode().plus(i).times(i1)

        @JvmStatic fun settingFor(h: com.mbridge.msdk.setting.h_2): com.mbridge.msdk.setting.g_2 = h.d(com.mbridge.msdk.foundation.controller.c_2.n().b())

        /**
         * Both keys map to i. The returned i1 is unrelated to the map.
         */
        @JvmStatic fun putBoth(i: Int, map: HashMap<String, Int>, s: String, i1: Int, s1: String): Int? {
            map[s] = i
            map[s1] = i
            return i1
        }

        @JvmStatic fun concat(s: String, s1: String, s2: String, s3: String, s4: String) = StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString()

        @JvmStatic fun appendListAndChar(builder: StringBuilder, list: List<*>, c: Char) = builder.append(list).append(c).toString()

        @JvmStatic fun appendMessage(e: Throwable, builder: StringBuilder) = builder.append(e.message).toString()

        @JvmStatic fun reportAndStart(s: String, e: Throwable): StringBuilder {
            l9.d().a(e)
            return StringBuilder(s)
        }

        @JvmStatic fun logInfo(s: String, s1: String, s2: String, s3: String) = Logger.i(s3, StringBuilder(s).append(s1).append(s2).toString())

        @JvmStatic fun logWithThrowable(s: String, s1: String, e: Throwable) = o0_2.b(s1, StringBuilder(s).append(e).toString())

        /**
         * A null data throws NullPointerException.
         */
        @JvmStatic fun adsEnabled(data: tacohoData?) = data!!.getAds().getEnable()

        /**
         * The varint size of i plus three extra counts. For i = 300, the varint takes 2 bytes.
         */
        @JvmStatic fun uint32SizeSum(i: Int, i1: Int, i2: Int, i3: Int) = CodedOutputStream.computeUInt32SizeNoTag(i).plus(i1).plus(i2).plus(i3)
    }

    /**
     * o and o1 are not kept. Only the type selects behaviour.
     */
    constructor(i: Int, o: Any?, o1: Any?): this(i)
    /**
     * These constructors fix type to 9, 5 and 4 respectively, whatever their arguments.
     */
    constructor(a: AnalyticsCallback.EventTime, i: Int, i1: Int): this(9)
    constructor(a: AnalyticsListener.EventTime, o: LoadInfo, r: MediaLoadData): this(5)
    constructor(a: AnalyticsListener.EventTime, l: Long): this(4)

    override fun a(): Array<o40> {
        return when (type) {
            26 -> nq0.c()
            else -> com.yandex.mobile.ads.impl.r_2.b()
        }
    }

    override fun a_7(): Constructor<*> = ix.d()

    /**
     * Codecs named "OMX.google..." or "c2.android..." score 1. The named raw decoder scores -1
     * below API 26, and everything else scores 0.
     */
    override fun getScore(o: Any): Int {
        val a = (o as CodecInfo).name
        if (a.startsWith("OMX.google") || a.startsWith("c2.android")) {
            return 1
        }
        return if (Platform.sdkInt < 26 && a == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
    }

    override fun onIterationFinished(o: Any, j: FlagSet) {
        val b = o as AnalyticsCallback
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // A missing type reads as -1 and fails checkArgument. Only type 0 is accepted.
        val isInt = bundle.getInt(RatingKeys.FIELD_TYPE, /* defaultValue= */ -1) == 0
        Assertions.checkArgument(isInt)
        val isFlag = bundle.getBoolean(BooleanRating.FIELD_RATED, false)
        return when (isFlag) {
            // When the rated flag is absent, the result has no value rather than false.
            true -> BooleanRating(bundle.getBoolean(BooleanRating.FIELD_VALUE, false))
            else -> BooleanRating()
        }
    }

    override fun fromBundle_2(bundle: Bundle): kk {
        // Types other than 22, 24 and 25 all fall back to the last branch.
        return when (type) {
            22 -> g5.b(bundle)
            24 -> js0.e_2.b(bundle)
            25 -> ms0.b(bundle)
            else -> tz1.b(bundle)
        }
    }

    override fun invoke(o: Any) {
        when (type) {
            4,5,6 -> {var t = (o as AnalyticsListener)
                t.javaClass
            }
            9,11 -> {var t = (o as AnalyticsCallback)
                t.javaClass
            }
            else -> {var t = (o as AnalyticsCallback)
                t.javaClass
            }
        }
    }

    override fun onInitializationCompleted() = zq1.b()

    override fun onPurchasesUpdated(e: BillingResult, list: List<*>) = (null as PurchasesOrchestrator.Companion?)!!.a(e, list)
}
