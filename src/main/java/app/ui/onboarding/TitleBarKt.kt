@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.onboarding

import org.landato.mansionhouse.R
import androidx.compose.runtime.Composer
import H.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppFontFamily

import H.W0_2

import recompose.ChangeFlags

import f7.t_2

import org.landato.mansionhouse.MainActivity

import u.s_2

import y.y_2
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip

fun titleBar(mainActivity: MainActivity, title: String, composer: Composer, changed: Int) {
    val composerB = composer.startRestartGroup(2126515800)
    val fillMaxWidth = androidx.compose.foundation.layout.b_2.a
    val rowModifier = androidx.compose.foundation.layout.b_2.a(fillMaxWidth, 80f)
        .background(Color(4279596884L), RectangleShape)
    val alignmentCenterVertically = Alignment.CenterVertically
    val rowMeasurePolicy = y_2.a(alignmentCenterVertically, composerB, 48)
    val rowKeyHash = composerB.compoundKeyHash
    val rowCompositionLocals = composerB.currentCompositionLocalMap
    val rowNodeModifier = T.e_2.b(composerB, rowModifier)
    val nodeConstructor = s0.g_2.a_2.b_5
    composerB.startReusableNode()
    // When inserting, a new node is built from nodeConstructor; otherwise useNode() reuses the existing one, so the
    // W0_2.a property writes below apply to either.
    if (composerB.inserting) {
        composerB.createNode(nodeConstructor)
    } else {
        composerB.useNode()
    }

    val setMeasurePolicy = s0.g_2.a_2.e
    W0_2.a(composerB, setMeasurePolicy, rowMeasurePolicy)

    val setCompositionLocals = s0.g_2.a_2.d_4
    W0_2.a(composerB, setCompositionLocals, rowCompositionLocals)

    val setCompositeKeyHash = s0.g_2.a_2.f
    // The compound-hash update runs only while inserting or when the stored key differs from rowKeyHash,
    // so unchanged recompositions skip it.
    if (composerB.inserting || rowKeyHash != composerB.rememberedValue()) {
        t_2.b(rowKeyHash, composerB, rowKeyHash, setCompositeKeyHash)
    }

    val setModifier = s0.g_2.a_2.c_5
    W0_2.a(composerB, setModifier, rowNodeModifier)

    val spacing = 20f
    y.c_2.a(androidx.compose.foundation.layout.b_2.e(spacing), composerB, 6)

    // Clickable back button that hands the click to the activity
    val backButtonModifier = s_2.a(androidx.compose.foundation.layout.b_2.c(40f).clip(RoundedCornerShape(5.dp)),
        false, { mainActivity.navController.popBackStack() }, 7)
    val columnMeasurePolicy = y.i_2.a(Arrangement.Center, Alignment.CenterHorizontally, composerB, 54)
    val buttonKeyHash = composerB.compoundKeyHash
    val buttonCompositionLocals = composerB.currentCompositionLocalMap
    val buttonNodeModifier = T.e_2.b(composerB, backButtonModifier)

    composerB.startReusableNode()
    if (composerB.inserting) {
        composerB.createNode(nodeConstructor)
    } else {
        composerB.useNode()
    }

    // These writes reuse the same property keys as the row, in the same order, so each node is
    // configured the same way.
    W0_2.a(composerB, setMeasurePolicy, columnMeasurePolicy)
    W0_2.a(composerB, setCompositionLocals, buttonCompositionLocals)
    if (composerB.inserting || buttonKeyHash != composerB.rememberedValue()) {
        t_2.b(buttonKeyHash, composerB, buttonKeyHash, setCompositeKeyHash)
    }
    W0_2.a(composerB, setModifier, buttonNodeModifier)
    u.N_2.a(w0.b_2.a(R.mipmap.ic_title_back, composerB, 6), androidx.compose.foundation.layout.b_2.c(17f), null, ContentScale.None, 0f, null, composerB, 25016, 104)
    // endNode() closes the back-button node opened above; it must pair with that startReusableNode() before the
    // next sibling.
    composerB.endNode()

    y.c_2.a(androidx.compose.foundation.layout.b_2.e(15f), composerB, 6)
    val fontFamily = AppFontFamily
    val fontWeight = FontWeight.Bold
    val fontSize = E8.b_2.a(16, composerB)

    G.n_2.a(title, fillMaxWidth, Color(4294967295L), fontSize, null, fontWeight, fontFamily, 0L, TextAlign.Start, 0L, 2, false, 1, 0, null,
        composerB, 1769904, 3120, 120208)
    y.c_2.a(androidx.compose.foundation.layout.b_2.e(spacing), composerB, 6)
    // Closes the outer row opened first; the spacers on both sides share the 20f gap.
    composerB.endNode()
    val scope = composerB.endRestartGroup()

    // Re-runs this composable when its scope is recomposed
    if (scope != null)
        scope.updateScope { restartComposer: Composer, _: Int ->
            titleBar(mainActivity, title, restartComposer, ChangeFlags.update(9))
        }
}
