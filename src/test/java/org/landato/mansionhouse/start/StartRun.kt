/*
 * Runs one launch of the app under Robolectric, with native graphics on a 360 by 640 dp xhdpi
 * screen, and renders the window to a PNG. start marks the device online, launches the package's
 * launcher intent as MainActivity, pumps the main looper for five seconds, and writes screen.png
 * into the folder named by the start.out system property. StartupFlowTest also calls goOnline to
 * bring the device back online.
 */
package org.landato.mansionhouse.start

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.mansionhouse.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * One start of the program: the manifest's Application, then its launcher activity on an online
 * device, until the screen settles; then the screen is drawn into a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        goOnline(app)
        // Non-null asserted, so this throws if the package has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            settle(Duration.ofSeconds(5))
            // Without the property the PNG goes to target/screens, the same default StartCommand
            // uses.
            scenario.onActivity { writePng(it, File(System.getProperty(OUT_DIR, "target/screens"), "screen.png")) }
        }
    }

    companion object {
        const val OUT_DIR = "start.out"

        /** The device is online over Wi-Fi, as the machine is. */
        fun goOnline(context: Context) {
            val cm = context.getSystemService(ConnectivityManager::class.java)!!
            // Only the Wi-Fi transport is added, and the capabilities are attached to whichever
            // network is active.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        }

        /** Runs the main looper, letting the app's background work (downloads, server calls) land. */
        fun settle(time: Duration) {
            // The loop is bounded by wall-clock time, not looper time: each round advances the
            // looper 50 ms and sleeps 50 ms, so work on other threads can post back; five seconds
            // is about 50 rounds.
            val end = System.nanoTime() + time.toNanos()
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }

        fun writePng(activity: MainActivity, file: File) {
            val view = activity.window.decorView
            // The decor view must already be laid out, since createBitmap throws for a width or
            // height of zero.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Copies the ARGB pixels row by row, with a stride equal to the width, into an int
            // array and then into a BufferedImage of the same layout, which ImageIO can encode.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
            image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
            file.parentFile?.mkdirs()
            ImageIO.write(image, "png", file)
            println("wrote $file")
        }
    }
}
