package com.velvovik.internal.consent

import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.Sdk

/** Starts the consent flow the app asked for (kind 12) on the main thread. */
internal class ConsentFlowStarter(
    val kind: Int,
    val manager: ConsentManager,
    val request: com.cleversolutions.ads.ConsentFlow
) : Runnable {
    override fun run() {
        val context = SdkServices.contextService.getContext()
        val flow = ConsentDialogFactory.createConsentFlow(context)
        flow.forceTesting = request.forceTesting
        flow.debugGeography = request.debugGeography
        // Recorded before posting, so a failure check against currentFlow matches this flow.
        manager.currentFlow = flow
        // Posted to the main thread because the flow shows UI.
        Sdk.postMain(flow)
    }
}
