/*
 * Drives consent through the User Messaging Platform. requestConsent asks for a consent info
 * update, and its success callback switches the flow to form mode and calls showConsentForm.
 * showConsentForm finishes at once when the status needs no form; otherwise it loads and shows the
 * UMP form. Every UMP error passes through handleFormError, which picks a finish code or moves to
 * the simple flow, and ConsentFlow.finish then handles codes and retries.
 */
package com.velvovik.internal.consent

import android.content.Context
import android.util.Log
import com.velvovik.internal.services.SdkServices
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.velvovik.internal.impl.TestSettings
import app.tasks.AdLogger

internal class UmpConsentFlow(
    context: Context
) : ConsentFlow(), ConsentForm.OnConsentFormDismissedListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    private val consentInfo = UserMessagingPlatform.getConsentInformation(context)
    private var consentForm: ConsentForm? = null
    /**
     * Set before the update request and cleared by either update callback, so repeated runs do not
     * start a second request.
     */
    private var isRequesting = false

    override fun requestConsent() {
        // getActivity returns null after finishing with 12, so nothing is requested without a
        // usable activity.
        if (isRequesting) return
        val activity = getActivity() ?: return

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(SdkServices.settings.taggedAudience == 1)
        val testDevices = TestSettings.instance.testDeviceIds
        // Debug settings are added only when testing is forced or test device ids are configured.
        if (forceTesting || testDevices.isNotEmpty()) {
            params.setConsentDebugSettings(
                ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(debugGeography)
                    .setForceTesting(forceTesting)
                    .apply {
                        testDevices.forEach { id ->
                            addTestDeviceHashedId(id)
                        }
                    }.build()
            )
        }

        isRequesting = true
        consentInfo.requestConsentInfoUpdate(activity, params.build(), this, this)
    }

    override fun showConsentForm() {
        val status = consentInfo.consentStatus
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            finish(4)
            return
        }
        if (!consentInfo.isConsentFormAvailable) {
            finish(5)
            return
        }
        if (status == ConsentInformation.ConsentStatus.OBTAINED) {
            finish(3)
            return
        }
        // A form loaded earlier is shown only if an activity is available; otherwise it stays
        // cached for the next call.
        val form = consentForm
        if (form != null) {
            getActivity()?.let {
                consentForm = null
                if (SdkServices.debugMode) Log.println(
                    Log.DEBUG, "CAS.AI", "Consent Flow: Show Google UMP form"
                )
                form.show(it, this)
            }
            return
        }
        // Loaded with the application context; the result arrives in onConsentFormLoadSuccess or
        // onConsentFormLoadFailure.
        UserMessagingPlatform.loadConsentForm(
            SdkServices.contextService.appContext(), this, this
        )
    }

    fun handleFormError(error: FormError) {
        AdLogger.logFormatted(6, "Consent Flow", error.message)
        // Two specific messages switch to the simple flow and return without finishing. Codes 2
        // and 4 give 11, which finish retries while retryCount is positive.
        finish(when (error.errorCode) {
            1 -> if (error.message.startsWith("Invalid response from server")) {
                switchToSimpleFlow()
                return
            } else 10

            2, 4 -> 11
            3 -> if (error.message == "Activity is destroyed.") {
                12
            } else if (error.message.startsWith("Publisher misconfiguration: ")) {
                switchToSimpleFlow()
                return
            } else {
                10
            }
            else -> 10
        })
    }

    override fun onConsentInfoUpdateSuccess() {
        isRequesting = false
        // Later runs, such as retries, go straight to showing the form.
        isSimpleFlow = true
        showConsentForm()
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        isRequesting = false
        handleFormError(error)
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        // Stored before the activity check, so a failed check leaves the form for a later
        // showConsentForm.
        consentForm = form
        getActivity()?.let {
            consentForm = null
            if (SdkServices.debugMode) Log.println(
                Log.DEBUG, "CAS.AI", "Consent Flow: Show Google UMP form"
            )
            form.show(it, this)
        }
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        handleFormError(error)
    }

    override fun onConsentFormDismissed(error: FormError?) {
        // Obtained consent wins over a dismissal error, which is only logged.
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            if (error != null) AdLogger.logFormatted(6, "Consent Flow", "Dismissed with error: ${error.message}")
            finish(3)
        } else if (error != null) {
            handleFormError(error)
        } else {
            finish(4)
        }
    }
}
