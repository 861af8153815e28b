/*
 * Stand-in name for the members of ContentScale.Companion, as the app's compiled-form files call it: e is None (as q0.i_2.a_2.e).
 */
package androidx.compose.ui.layout

val ContentScale.Companion.e: ContentScale get() = ContentScale.None
