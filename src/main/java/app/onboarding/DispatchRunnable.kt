package app.onboarding

import adsdk.RequestHandler
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.yandex.mobile.ads.impl.go0
import com.yandex.mobile.ads.impl.ls0
import com.yandex.mobile.ads.impl.uz
import com.yandex.mobile.ads.impl.ws0
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import mediasource.LoadEventData
import mediasource.MediaLoadInfo
import mediasource.SourceEventListener
import org.json.JSONObject
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoMod

/**
 * One Runnable for several deferred calls. kind selects the target, and the four untyped arguments
 * are cast to what that branch expects. A wrong argument type only fails, with ClassCastException,
 * when run() executes.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // windowIndex and periodId are read from the dispatcher when run() executes, not
                // when the runnable is built.
                val c = first as SourceEventListener.EventDispatcher
                val a = c.windowIndex
                val d = second
                val f = third as LoadEventData?
                val g = fourth as MediaLoadInfo?
                (d as SourceEventListener).onLoadEvent(a, c.periodId, f, g)
            }

            2 -> {
                val a = first as la?
                val b = second as ka?
                val c = third
                val d = fourth as List<*>?
                la.b(a, b, c, d)
            }

            3 -> {
                val a = first as com.applovin.impl.sdk.c_2?
                val b = second as File?
                val c = third as com.applovin.impl.sdk.c_2.c_3?
                val d = fourth as com.applovin.impl.sdk.c_2.a_2?
                com.applovin.impl.sdk.c_2.b(a, b, c, d)
            }

            4 -> {
                val a = first as com.applovin.impl.sdk.j_2?
                val b = second as String?
                val c = third as ImageView?
                val d = fourth as Uri?
                ImageViewUtils.d(a, b, c, d)
            }

            5 -> {
                val a = first as Context?
                val b = second as SdkInitializationListener?
                val c = third as String?
                val d = fourth as JSONObject?
                InMobiSdk.a(a, b, c, d)
            }

            6 -> {
                val a = first as com.vungle.ads.internal.load.e_2.a_2?
                val b = second as com.vungle.ads.internal.util.k_2?
                val c = third as com.vungle.ads.internal.downloader.d_2?
                val d = fourth as com.vungle.ads.internal.executor.f_2?
                com.vungle.ads.internal.load.e_2.a(a, b, c, d)
            }

            7 -> {
                val a = first as kotlin.jvm.internal.E_2?
                val b = second as uz?
                val c = third as String?
                val d = fourth as RequestHandler?
                uz.b(a, b, c, d)
            }

            8 -> {
                val a = first as ws0.a_2?
                val b = second as ws0?
                val c = third as go0?
                val d = fourth as ls0?
                ws0.a_2.a(a, b, c, d)
            }

            9 -> {
                val a = first as IronSourceNativeAdAdapter?
                val b = second as JSONObject?
                val c = third as NativeAdSmashListener?
                val d = fourth as String?
                IronSourceNativeAdAdapter.a(a, b, c, d)
            }

            // Kind 0 downloads m.file into filesDir on the calling thread and reports the result
            // on the Looper passed as third.
            0 -> {
                val x = first as MainActivity
                val m = second as tacohoMod
                val h = fourth as DownloadListener
                val url = m.file

                val progressData = MultiActionLambda(0, third as Looper, h)
                var isDownloaded = false

                // Собственно метод скачки
                try {
                    val sps: List<String> =
                        url.split("/")
                    // The file is saved under the last path segment, e.g. ".../mods/house.zip"
                    // becomes filesDir/house.zip. FileOutputStream overwrites an existing file of
                    // that name.
                    val save =
                        sps[sps.size - 1]
                    val the_output =
                        x.filesDir.absolutePath + File.separatorChar + save
                    val the_url = URL(url)
                    val conn = the_url.openConnection()
                    conn.connect()
                    // contentLength is -1 when the server sends no length. persent then stays 0,
                    // but progress is still reported after each read.
                    val fileSize = conn.contentLength
                    val input = BufferedInputStream(conn.getInputStream())
                    val output = FileOutputStream(the_output)
                    val data = ByteArray(1024)
                    var counter: Int = 0
                    var bytes: Int
                    var persent = 0
                    while ((input.read(data)).also { bytes = it } != -1) {
                        output.write(data, 0, bytes)
                        counter += bytes

                        // Multiplied as Long so counter * 100 cannot overflow Int on files over
                        // about 21 MB. For example, 512 of 2048 bytes gives 25.
                        if (fileSize > 0) persent = ((counter.toLong() * 100) / fileSize).toInt()
                        // Called once per read of up to 1024 bytes.
                        progressData.invoke(persent)
                    }
                    // Set only after the loop reaches end of stream. Any exception, including a
                    // failed connect, leaves it false.
                    isDownloaded = true
                } catch (ignored: Exception) {

                }

                // The DispatchTask carrying isDownloaded is posted whether or not the download
                // succeeded, so the listener always gets an outcome on that Looper.
                Handler(third as Looper).post(
                    DispatchTask(
                        0, x, m, h, isDownloaded
                    )
                )
            }

            else -> {
                val a = first as LevelPlayNativeAd?
                val b = second as AdapterNativeAdData?
                val c = third as AdapterNativeAdViewBinder?
                val d = fourth as AdInfo?
                LevelPlayNativeAd.b(a, b, c, d)
            }
        }
    }
}
