/*
 * Stand-in name for com.android.billingclient.api.Q_2, as the app's compiled-form files call it: androidx.compose.ui.graphics.Color from its ARGB value (the decompiler placed it in the billing package).
 */
package com.android.billingclient.api

import androidx.compose.ui.graphics.Color

object Q_2 {
    @JvmStatic fun c(argb: Long) = Color(argb)
}
