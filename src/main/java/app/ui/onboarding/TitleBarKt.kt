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

fun titleBar(mainActivity: MainActivity, title: String, composer: Composer, changed: Int) {
    val composerB = composer.startRestartGroup(2126515800)
    val size = androidx.compose.foundation.layout.b_2.a
    val fillMaxWidth = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.a(size, 80f),
        Color(4279596884L), RectangleShape)
    val alignmentCenterVertically = Alignment.CenterVertically
    val rowMeasurementHelper = y_2.a(alignmentCenterVertically, composerB, 48)
    val p5 = composerB.compoundKeyHash
    val itemArrangement = composerB.currentCompositionLocalMap
    val e5 = T.e_2.b(composerB, fillMaxWidth)
    val ui = s0.g_2.a_2.b_5
    composerB.startReusableNode()
    // When inserting, a new node is built from ui; otherwise useNode() reuses the existing one, so the
    // W0_2.a property writes below apply to either.
    if (composerB.inserting) {
        composerB.createNode(ui)
    } else {
        composerB.useNode()
    }

    val composerP = s0.g_2.a_2.e
    W0_2.a(composerB, composerP, rowMeasurementHelper)

    val composerItemArrangementHelper = s0.g_2.a_2.d_4
    W0_2.a(composerB, composerItemArrangementHelper, itemArrangement)

    val composer = s0.g_2.a_2.f
    // The compound-hash update runs only while inserting or when the stored key differs from p5,
    // so unchanged recompositions skip it.
    if (composerB.inserting || p5 != composerB.rememberedValue()) {
        t_2.b(p5, composerB, p5, composer)
    }

    val composerE = s0.g_2.a_2.c_5
    W0_2.a(composerB, composerE, e5)

    val spacing = 20f
    y.c_2.a(androidx.compose.foundation.layout.b_2.e(spacing), composerB, 6)

    // Clickable back button that hands the click to the activity
    val backButtonModifier = s_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.b_2.c(40f), RoundedCornerShape(5.dp),
        124927), false, { mainActivity.navController.popBackStack() }, 7)
    val columnMeasurementHelper = y.i_2.a(Arrangement.Center, Alignment.CenterHorizontally, composerB, 54)
    val p4 = composerB.compoundKeyHash
    val opArrangement = composerB.currentCompositionLocalMap
    val e6 = T.e_2.b(composerB, backButtonModifier)

    composerB.startReusableNode()
    if (composerB.inserting) {
        composerB.createNode(ui)
    } else {
        composerB.useNode()
    }

    // These writes reuse the same property keys as the row, in the same order, so each node is
    // configured the same way.
    W0_2.a(composerB, composerP, columnMeasurementHelper)
    W0_2.a(composerB, composerItemArrangementHelper, opArrangement)
    if (composerB.inserting || p4 != composerB.rememberedValue()) {
        t_2.b(p4, composerB, p4, composer)
    }
    W0_2.a(composerB, composerE, e6)
    u.N_2.a(w0.b_2.a(R.mipmap.ic_title_back, composerB, 6), androidx.compose.foundation.layout.b_2.c(17f), null, ContentScale.None, 0f, null, composerB, 25016, 104)
    // endNode() closes the back-button node opened above; it must pair with that startReusableNode() before the
    // next sibling.
    composerB.endNode()

    y.c_2.a(androidx.compose.foundation.layout.b_2.e(15f), composerB, 6)
    val style = AppFontFamily
    val style1 = FontWeight.Bold
    val color = E8.b_2.a(16, composerB)

    G.n_2.a(title, size, Color(4294967295L), color, null, style1, style, 0L, TextAlign.Start, 0L, 2, false, 1, 0, null,
        composerB, 1769904, 3120, 120208)
    y.c_2.a(androidx.compose.foundation.layout.b_2.e(spacing), composerB, 6)
    // Closes the outer row opened first; the spacers on both sides share the 20f gap.
    composerB.endNode()
    val blockLineHeight = composerB.endRestartGroup()

    // Re-runs this composable when its scope is recomposed
    if (blockLineHeight != null)
        blockLineHeight.updateScope { restartComposer: Composer, _: Int ->
            titleBar(mainActivity, title, restartComposer, ChangeFlags.update(9))
        }
}
