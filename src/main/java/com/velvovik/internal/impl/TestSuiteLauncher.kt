package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log
import com.velvovik.internal.services.SdkServices

/**
 * The test suite a debug system property asks for: it reports the state of every unit of the
 * manager's formats. `d` is the activity it opens over; without one it does not run.
 */
internal class TestSuiteLauncher(val manager: AdsManager) : Runnable {
    /**
     * The activity is taken when the launcher is made, not when it runs.
     */
    val d: Activity? = SdkServices.contextService.currentActivity()

    override fun run() {
        // Interstitial and rewarded first, then every placement, with one log line for each.
        val agents = listOf(manager.interstitialManager, manager.rewardedManager) + manager.placements.values
        agents.forEach { agent ->
            val units = agent.waterfall.units.joinToString { "${it.network}: ${it.getStatus()}" }
            Log.println(Log.INFO, "CAS.AI", "Test suite ${agent.getName()}: [$units]")
        }
    }
}
