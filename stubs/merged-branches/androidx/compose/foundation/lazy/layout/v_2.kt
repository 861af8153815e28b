/*
 * Plain stand-in for a lazy layout item holder, named by a library branch of app.onboarding.ModItemContent2 that nothing in the tree
 * reaches.
 */
package androidx.compose.foundation.lazy.layout

class v_2
