package com.velvovik.internal.consent

import android.util.Log
import android.view.View
import android.widget.Button
import com.velvovik.internal.services.SdkServices

/**
 * The SDK's own consent dialog, used when the consent platform cannot show its form: a bottom
 * sheet whose buttons give (result 1) or deny (result 2) consent.
 */
internal class SimpleConsentFlow : ConsentFlow() {

    init {
        isSimpleFlow = true
    }

    override fun requestConsent() = showConsentForm()

    override fun showConsentForm() {
        // Without an activity, nothing is shown and no result is reported.
        val activity = getActivity() ?: return
        activity.runOnUiThread {
            try {
                val dialog = ConsentDialogFactory.createBottomSheetDialog(activity)
                val answer = View.OnClickListener { view ->
                    dialog.dismiss()
                    // Any button other than button1 counts as a denial.
                    finish(if (view.id == android.R.id.button1) 1 else 2)
                }
                dialog.findViewById<Button>(android.R.id.button1)?.setOnClickListener(answer)
                dialog.findViewById<Button>(android.R.id.button2)?.setOnClickListener(answer)
                dialog.show()
            } catch (e: Throwable) {
                Log.println(Log.ERROR, "CAS.AI", "Consent Flow: simple dialog failed: $e")
                // Finishes with error 10 only while this is still the current flow, so a flow
                // already finished or replaced is not reported again.
                if (SdkServices.consent.currentFlow == this) finish(10)
            }
        }
    }
}
