package app.features

import app.core.ComponentFactory
import org.landato.mansionhouse.tacohomodel.tacohoData

/** The main menu offers the developer's other apps only while the config turns ads on. */
fun shouldShowMore(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)
