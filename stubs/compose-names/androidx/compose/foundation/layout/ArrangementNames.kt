/*
 * Stand-in name for the members of Arrangement, as the app's compiled-form files call it: b is Top.
 */
package androidx.compose.foundation.layout

val Arrangement.b: Arrangement.Vertical get() = Arrangement.Top
