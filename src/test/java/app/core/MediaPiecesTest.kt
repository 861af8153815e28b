/*
 * Tests small media helpers, each with its edge case. They cover MediaFormatUtil's conditional
 * integer and codec data setters, a lock with one holder at a time, and a frame updater that posts
 * its work to a handler. They also cover a display-info callback that feeds NetworkTypeObserver,
 * and a precondition check whose failure message is the expression text.
 */
package app.core

import android.app.Application
import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTelephonyManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPiecesTest {
    @Test
    fun formatGetsSetIntegersAndNumberedCodecData() {
        val format = MediaFormat()
        // -1 counts as unset, so no key is written, while 4096 is stored.
        MediaFormatUtil.setIntegerIfSet(format, "rotation-degrees", -1)
        MediaFormatUtil.setIntegerIfSet(format, "max-input-size", 4096)
        // Each buffer goes under csd- followed by its index, so the second lands in csd-1.
        MediaFormatUtil.setCodecSpecificData(format, listOf(byteArrayOf(1), byteArrayOf(2, 3)))
        assertFalse(format.containsKey("rotation-degrees"))
        assertEquals(4096, format.getInteger("max-input-size"))
        assertEquals(ByteBuffer.wrap(byteArrayOf(2, 3)), format.getByteBuffer("csd-1"))
    }

    @Test
    fun claimLockHasOneHolderAtATime() {
        // tryAcquire succeeds only while the lock is free; release frees it for the next caller.
        val lock = ClaimLock(0)
        assertTrue(lock.tryAcquire())
        assertFalse(lock.tryAcquire())
        lock.release()
        assertTrue(lock.tryAcquire())
    }

    @Test
    fun frameUpdateRunsOnTheHandlerAndSurvivesAFailedUpdate() {
        val updater = SurfaceFrameUpdater(Handler(Looper.getMainLooper()))
        // The texture is released before use, so the update it triggers fails.
        updater.surfaceTexture = SurfaceTexture(false).apply { release() }
        updater.onFrameAvailable(updater.surfaceTexture)
        // onFrameAvailable does no work itself; it posts the update to the handler's looper.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        shadowOf(Looper.getMainLooper()).idle()
        // The posted update runs and the looper goes idle without an exception escaping.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun displayInfoReports5gNsaOrElse4g() {
        val observer = NetworkTypeObserver()
        val callback = DisplayInfoCallback(observer)
        // LTE with override 3 is recorded as network type 10, and LTE with override 0 falls back
        // to 5.
        callback.onDisplayInfoChanged(ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, 3) as TelephonyDisplayInfo)
        assertEquals(10, observer.networkType)
        callback.onDisplayInfoChanged(ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, 0) as TelephonyDisplayInfo)
        assertEquals(5, observer.networkType)
    }

    @Test
    fun failedPreconditionThrowsItsExpression() {
        Preconditions.checkArgument("size > 0", true)
        // On failure the exception's message is the expression text passed in.
        assertEquals("size > 0", assertThrows(Preconditions.ValidationException::class.java) {
            Preconditions.checkArgument("size > 0", false)
        }.message)
    }
}
