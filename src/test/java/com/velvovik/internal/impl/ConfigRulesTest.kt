/*
 * Tests how AdRequestData reads and merges a JSON configuration, and that a manager's
 * initialization can be completed from another thread.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.services.SdkServices
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRulesTest {

    @Test
    fun configParsesNetworksFloorsAndKeepsUnsetIntervals() {
        val data = AdRequestData(JSONObject("""{"networks":[{"net":"A","label":"x","rank":2,
            "settings":{"appId":"7"}},{"net":"B"}],"interstitialEcpm":[1.5,0.5],"interstitialInterval":20,
            "ipAddress":"10.0.0.1","privacyFlags":3}"""))
        // A network's id joins net and label with an underscore when a label is given, as in A_x,
        // and is net alone otherwise, as in B.
        assertEquals(listOf("A_x", "B"), data.networks.map { it.getId() })
        assertEquals(2, data.networks[0].rank)
        assertEquals("7", data.networks[0].getSettings().optString("appId"))
        // A floor array keeps the listed order; a missing one is empty.
        assertArrayEquals(floatArrayOf(1.5f, 0.5f), data.interstitialEcpm, 0f)
        assertEquals(0, data.bannerEcpm.size)
        assertEquals(20, data.interstitialInterval)
        // Intervals and modes left out of the JSON read as -1, and a missing country code reads as
        // null.
        assertEquals(-1, data.bannerRefreshInterval)
        assertEquals(-1, data.consentFlowMode)
        assertEquals("10.0.0.1", data.ipAddress)
        assertNull(data.countryCode)

        val merged = AdRequestData(JSONObject("""{"bannerRefreshInterval":15}"""))
        // merge keeps the receiver's own values and fills what it lacks from the argument: 15 is
        // kept, while 20 and the two networks are taken from data.
        merged.merge(data)
        assertEquals(15, merged.bannerRefreshInterval)
        assertEquals(20, merged.interstitialInterval)
        assertEquals(2, merged.networks.size)
    }

    @Test
    fun completingFromAnotherThreadFinishesInitializationOnTheWorker() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (manager, _) = buildManager(activity, "test.house")
        val agent = manager.interstitialManager
        // Called from the test thread, completion still runs on the worker; the new interstitial
        // agent shows that it has finished.
        manager.completeInitialization()
        waitUntil { manager.interstitialManager !== agent }
        // The manager is registered in SdkServices.managers under its cas id as a reference read
        // with get().
        assertSame(manager, SdkServices.managers["test.house"]?.get())
    }
}
