package com.cleversolutions.ads.android

import android.content.Context
import com.cleversolutions.ads.MediationManager
import com.velvovik.internal.impl.AdContainer

/** The banner view: loads, shows and refreshes banners of its manager while it is visible. */
class CASBannerView(context: Context, manager: MediationManager?) : AdContainer(context, manager)
