/*
 * Checks the ad manager that buildManager builds against the stub server. A known id completes
 * with no error, enables interstitials but not rewarded ads, and sets the interstitial interval to
 * 45. An unknown id completes with the error text "Invalid id". In both cases the manager ends up
 * initialized, so completion is reported whether or not the config loads.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import com.cleversolutions.ads.AdType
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediationManagerTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Each test gets a new, fully created activity, because buildManager needs one to build
        // against.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun buildAppliesServerConfigAndCompletes() {
        val (manager, event) = buildManager(activity, "test.house")
        assertNull(event.error)
        assertTrue(manager.initialized)
        assertTrue(manager.isEnabled(AdType.Interstitial))
        assertFalse(manager.isEnabled(AdType.Rewarded))
        assertEquals(45, CAS.settings.interstitialInterval)
    }

    @Test
    fun unknownAppCompletesWithError() {
        val (manager, event) = buildManager(activity, "test.unknown")
        assertEquals("Invalid id", event.error)
        assertTrue(manager.initialized)
    }
}
