package app.core

import org.landato.mansionhouse.tacohomodel.tacohoData

/** The names the skins, more and load-page code import the JSON, theme and ads helpers by. */
typealias JsonUtils = utils.JsonUtils
typealias ThemeColors = app.ui.theme.ThemeColors
typealias ThemeTextSize = app.ui.theme.ThemeTextSize

fun tacohoData?.isAdsEnabled() = ComponentFactory.isAdsEnabled(this)
