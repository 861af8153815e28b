package app.util

import androidx.compose.runtime.Composable

/** The JSON and theme helpers under the names the onboarding and menu pages import them by. */
fun <T> parseJson(json: String?, cls: Class<T>): T? = utils.JsonUtils.fromJson(json, cls)

@Composable
fun adaptiveSp(value: Float) = app.ui.theme.scaledSp(value)

val appFontFamily get() = app.ui.theme.AppFontFamily
