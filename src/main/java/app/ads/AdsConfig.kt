package app.ads

import app.core.ComponentFactory
import org.landato.mansionhouse.tacohomodel.tacohoData

/** The ads flag of the config, as the skins page asks it. */
object AdsConfig {
    fun isAdsEnabled(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)
}

/** The ads flag of the config, as the about page observer asks it. */
fun isAdsEnabled(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)
