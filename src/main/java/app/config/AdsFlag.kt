package app.config

import app.core.ComponentFactory
import org.landato.mansionhouse.tacohomodel.tacohoData

/** The ads flag of the config, as the addons page observer asks it. */
fun isAdsEnabled(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)
