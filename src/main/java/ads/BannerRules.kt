package ads

import app.core.ComponentFactory
import org.landato.mansionhouse.tacohomodel.tacohoData

/** The ads flag of the config, as the mod page observer asks it. */
object BannerRules {
    /**
     * Both this and ModsAdsFlag.needsBanner defer to ComponentFactory.isAdsEnabled, so they always
     * agree.
     */
    fun canShowBanner(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)
}
