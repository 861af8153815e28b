package ads

import app.core.ComponentFactory
import org.landato.mansionhouse.tacohomodel.tacohoData

/** The ads flag of the config, as the guide, mod guide and wallpapers pages ask it. */
object ModsAdsFlag {
    /**
     * Same answer as BannerRules.canShowBanner. Change the ads rule in
     * ComponentFactory.isAdsEnabled, not here.
     */
    fun needsBanner(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)
}
