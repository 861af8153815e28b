package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.EventData
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediationManagerTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        stubserver.LocalServer.ensureStarted()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Builds a manager as the app does and waits for its completion listener. */
    private fun build(id: String): Pair<MediationManager, EventData> {
        val event = AtomicReference<EventData>()
        val manager = CAS.buildManager()
            .withCasId(id)
            .withAdTypes(AdType.Banner, AdType.Interstitial)
            .withConsentFlow(ConsentFlow().withPrivacyPolicy("https://example.org/privacy"))
            .withCompletionListener { config -> event.set(config) }
            .build(activity)
        waitUntil { event.get() != null }
        return Pair(manager, event.get())
    }

    @Test
    fun buildAppliesServerConfigAndCompletes() {
        val (manager, event) = build("test.house")
        assertNull(event.error)
        assertTrue(manager.isEnabled(AdType.Interstitial))
        assertFalse(manager.isEnabled(AdType.Rewarded))
        assertEquals(45, CAS.settings.interstitialInterval)
        assertTrue((manager as AdsManager).initialized)
    }

    @Test
    fun unknownAppCompletesWithError() {
        val (manager, event) = build("test.unknown")
        assertEquals("Invalid id", event.error)
        assertTrue((manager as AdsManager).initialized)
    }

    companion object {
        fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
            }
        }
    }
}
