/*
 * Plain stand-in for a lazy layout measure scope, named by a library branch of app.onboarding.ModItemContent2 that nothing in the tree
 * reaches.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.layout.SubcomposeMeasureScope

class H_2(holder: v_2, scope: SubcomposeMeasureScope)
