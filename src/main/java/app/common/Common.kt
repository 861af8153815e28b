package app.common

import androidx.compose.runtime.Composable
import app.core.ComponentFactory
import org.landato.mansionhouse.tacohomodel.tacohoData
import utils.JsonUtils

/** The names the addons, mod finish and wallpapers pages import the theme, JSON and ads helpers by. */
val appFontFamily get() = app.ui.theme.AppFontFamily

@Composable
fun scaledSp(value: Number) = app.ui.theme.scaledSp(value)

fun <T> fromJson(json: String?, cls: Class<T>): T? = JsonUtils.fromJson(json, cls)

fun isAdsEnabled(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)
