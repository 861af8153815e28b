package com.velvovik.internal.integration

import android.content.Context
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.lastpagead.ConfigHolder
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.NetworkInfo

/** The test ad of a manager in test ad mode, shown when no network has an ad ready. */
internal class IntegrationClient(context: Context, val manager: AdsManager) :
    ConfigHolder("Test Ad", "Test ad mode of ${manager.appId}")

/**
 * No context is passed, so there is no banner view. The client has no click URL, so a click only
 * counts.
 */
internal class IntegrationAd(client: IntegrationClient, owner: MediationManager, spec: NetworkInfo?) :
    LastPageAd(client, owner, spec)
