@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.onboarding

import org.landato.mansionhouse.R
import androidx.compose.runtime.Composer
import H.*

import E0.C_2

import H.W0_2

import a0.N_2

import com.android.billingclient.api.Q_2

import f7.t_2

import org.landato.mansionhouse.MainActivity

import u.s_2

import y.y_2

fun titleBar(mainActivity: MainActivity, title: String, composer: Composer, changed: Int) {
    val composerB = composer.startRestartGroup(2126515800)
    val size = androidx.compose.foundation.layout.b_2.a
    val fillMaxWidth = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.a(size, 80f),
        Q_2.c(4279596884L), N_2.a)
    val alignmentCenterVertically = T.a_2.a_3.k
    val arrangementSpaceEvenly = y.a_2.a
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
    val backButtonModifier = s_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.b_2.c(40f), C.d_2.a(5f),
        124927), false, { mainActivity.navController.popBackStack() }, 7)
    val columnMeasurementHelper = y.i_2.a(y.a_2.c, T.a_2.a_3.m, composerB, 54)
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
    u.N_2.a(w0.b_2.a(R.mipmap.ic_title_back, composerB, 6), androidx.compose.foundation.layout.b_2.c(17f), null, q0.i_2.a_2.e, 0f, null, composerB, 25016, 104)
    // endNode() closes the back-button node opened above; it must pair with that startReusableNode() before the
    // next sibling.
    composerB.endNode()

    y.c_2.a(androidx.compose.foundation.layout.b_2.e(15f), composerB, 6)
    val style = E8.e_2.a
    val style1 = C_2.j
    val color = E8.b_2.a(16, composerB)

    G.n_2.a(title, size, Q_2.c(4294967295L), color, null, style1, style, 0L, K0.g_2(5), 0L, 2, false, 1, 0, null,
        composerB, 1769904, 3120, 120208)
    y.c_2.a(androidx.compose.foundation.layout.b_2.e(spacing), composerB, 6)
    // Closes the outer row opened first; the spacers on both sides share the 20f gap.
    composerB.endNode()
    val blockLineHeight = composerB.endRestartGroup()

    // Re-runs this composable when its scope is recomposed
    if (blockLineHeight != null)
        blockLineHeight.updateScope { restartComposer: Composer, _: Int ->
            titleBar(mainActivity, title, restartComposer, A8.d_2.P(9))
        }
}
