/*
 * Stand-in name for the members of FontWeight.Companion, as the app's compiled-form files call it: j is Bold, h SemiBold (as E0.C_2).
 */
package androidx.compose.ui.text.font

val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.h: FontWeight get() = FontWeight.SemiBold
