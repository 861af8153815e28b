/*
 * Stand-in name for the members of Alignment.Companion, as the app's compiled-form files call it: a is TopStart, l Start.
 */
package androidx.compose.ui

val Alignment.Companion.a: Alignment get() = Alignment.TopStart
val Alignment.Companion.l: Alignment.Horizontal get() = Alignment.Start
