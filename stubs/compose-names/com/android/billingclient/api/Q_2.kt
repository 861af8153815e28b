/*
 * androidx.compose.ui.graphics.Color from its ARGB value.
 */
package com.android.billingclient.api

import androidx.compose.ui.graphics.Color

object Q_2 {
    @JvmStatic fun c(argb: Long) = Color(argb)
}
