/*
 * Runs the consent flow in forced-testing mode and checks that the accepted consent reaches the
 * privacy state and the shared preferences.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import com.cleversolutions.ads.ConsentFlow
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.services.SdkServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentTest {

    @Test
    fun consentFlowStoresTheUsersConsent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FullScreenContent.current = null
        // Status 0 clears a consent left by an earlier test.
        SdkServices.consent.status = 0
        // The preferences cached by an earlier test's application are not this one's.
        app.tasks.AdLogger.preferencesRef = null
        // Testing puts the user in the EEA, where the consent form is shown and accepted.
        val consent = ConsentFlow().withPrivacyPolicy("https://example.org/privacy").apply { forceTesting = true }
        buildManager(activity, "test.house", consent)
        // Status 3 with no update running is the end state the checks below rely on.
        waitUntil { SdkServices.consent.status == 3 && !SdkServices.consent.updating }
        assertEquals(1, SdkServices.privacy.userConsent)
        assertTrue(SdkServices.privacy.gdprApplies())
        // The accepted GDPR consent is stored as 1 under privacy_gdpr in the SDK's preferences
        // file.
        assertEquals(1, activity.getSharedPreferences("com.cleversolutions.ads.file", 0).getInt("privacy_gdpr", 0))
    }
}
