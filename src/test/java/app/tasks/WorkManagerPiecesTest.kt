/*
 * Covers small WorkManager building blocks: value equality of Constraints, ContentUriTrigger and
 * ForegroundInfo, log tag shortening, the level filter of the logcat logger, and the naming and
 * sizing of the default thread pool. Logged lines are read back through ShadowLog, so only what
 * actually reached android.util.Log is seen.
 */
package app.tasks

import android.app.Application
import android.app.Notification
import android.net.Uri
import android.util.Log
import androidx.work.NetworkType
import java.util.concurrent.ThreadPoolExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkManagerPiecesTest {
    @Test
    fun constraintsCompareByValue() {
        val wifi = Constraints(K2.m_2(null), NetworkType.UNMETERED, true, false, false, false, -1L, -1L, emptySet())
        // The copy constructor yields an equal object with the same hash, since equals and
        // hashCode have to agree.
        assertEquals(wifi, Constraints(wifi))
        assertEquals(wifi.hashCode(), Constraints(wifi).hashCode())
        assertNotEquals(wifi, Constraints.NONE)
        // A no-argument Constraints equals NONE.
        assertEquals(Constraints(), Constraints.NONE)
        assertTrue(Constraints.NONE.toString().startsWith("Constraints{requiredNetworkType=NOT_REQUIRED, requiresCharging=false"))
        val uri = Uri.parse("content://media/1")
        assertEquals(Constraints.ContentUriTrigger(true, uri), Constraints.ContentUriTrigger(true, uri))
        // The boolean is part of equality, so the same Uri with a different flag is a different
        // trigger.
        assertNotEquals(Constraints.ContentUriTrigger(true, uri), Constraints.ContentUriTrigger(false, uri))
    }

    @Test
    fun foregroundInfoComparesAllThreeFields() {
        val notification = Notification()
        assertEquals(ForegroundInfo(7, notification, 1), ForegroundInfo(7, notification, 1))
        assertEquals(ForegroundInfo(7, notification, 1).hashCode(), ForegroundInfo(7, notification, 1).hashCode())
        // Changing only the third field breaks equality.
        assertNotEquals(ForegroundInfo(7, notification, 1), ForegroundInfo(7, notification, 2))
    }

    @Test
    fun tagsArePrefixedAndCutTo23Chars() {
        assertEquals("WM-Data", DataTag.TAG)
        // A 25-char name would make a 28-char tag; it is cut to 20 chars so that "WM-" plus the
        // name fits in 23.
        assertEquals("WM-" + "x".repeat(20), Logger2.tagFor("x".repeat(25)))
    }

    @Test
    fun logcatLoggerDropsMessagesBelowItsLevel() {
        // At WARN, debug and info are dropped while warning and error pass.
        val logger = Logger2.LogcatLogger(Log.WARN)
        logger.debug("wm", "debug")
        logger.info("wm", "info")
        logger.warning("wm", "warning")
        logger.error("wm", "error")
        assertEquals(listOf("warning", "error"), ShadowLog.getLogsForTag("wm").map { it.msg })
        // getInstance hands back the same logger on every call.
        assertSame(Logger2.getInstance(), Logger2.getInstance())
    }

    @Test
    fun defaultExecutorNamesItsThreadsAndClampsItsSize() {
        val pool = WorkExecutors.createThreadPool(true)
        // With true, threads are named "WM.task-N", counting from 1.
        assertEquals("WM.task-1", pool.submit<String> { Thread.currentThread().name }.get())
        // The core size is the processor count minus one, clamped to 2..4: 8 processors give 4,
        // and 2 processors give 2.
        assertEquals((Runtime.getRuntime().availableProcessors() - 1).coerceIn(2, 4), (pool as ThreadPoolExecutor).corePoolSize)
        pool.shutdown()
        // With false, the factory names threads "androidx.work-N", also counting from 1.
        assertEquals("androidx.work-1", WorkThreadFactory(false).newThread {}.name)
    }
}
