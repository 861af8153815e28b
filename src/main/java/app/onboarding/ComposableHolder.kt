/*
 * Builds one lazy-list item that lays out three title and body text pairs inside a single column
 * node. composableLambda wraps the stateless TextRowsItem object with P.a_2 under a fixed key.
 * TextRowsItem runs each time the composer calls it with a LazyItemScope and change flags. The
 * composer is driven by hand: the node's properties are written between startReusableNode() and
 * endNode(), and every text and spacer call passes the same composer, so all of them nest under
 * that node. The order of calls sets both the on-screen order and the order of the composer's
 * groups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding

import org.landato.mansionhouse.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import H.*
import app.ui.theme.resolve

import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableHolder {
    /**
     * Created once, on first access to ComposableHolder, and shared by every use; the integer key
     * is fixed, so each use passes the same value to P.a_2 together with the false flag.
     */
    val composableLambda = P.a_2(-181521033, TextRowsItem, false)

    /**
     * A stateless singleton, so one instance serves every call; strings, sizes and theme values
     * are read afresh from the composer on each invocation.
     */
    object TextRowsItem : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
            // When the changed flags pass this mask test and the composer reports skipping,
            // nothing is emitted and the composer jumps to the end of the group, keeping what it
            // produced last time; otherwise the whole body below runs.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column node holding alternating title and body texts
                val modifier = Modifier.padding(20.dp)
                // Arrangement.Top and Alignment.Start are the only layout inputs here; the result
                // is written into the node under s0.g_2.a_2.e once the node is open.
                val measurePolicy = y.i_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                // This hash is compared against rememberedValue() further down to decide whether
                // the node needs its key hash written again.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = T.e_2.b(composer, modifier)
                val nodeFactory = s0.g_2.a_2.b_5
                // A null applier leads to H.t0_2.b() before any node work; otherwise execution
                // goes straight on to open the node.
                if (composer.applier == null) {
                    H.t0_2.b()
                }
                // Opened here and closed by the endNode() after the last text; every text and spacer
                // between belongs to this node.
                composer.startReusableNode()
                // On first composition a fresh node comes from nodeFactory; on recomposition the
                // node already at this position is reused, and the writes below update it in
                // place.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Property writes go in a fixed order: measure policy, composition locals, key
                // hash when needed, then the materialized modifier.
                H.W0_2.a(composer, s0.g_2.a_2.e, measurePolicy)
                H.W0_2.a(composer, s0.g_2.a_2.d_4, localMap)
                val setKeyHash = s0.g_2.a_2.f
                // The key hash is written only on first insertion or when the remembered value
                // differs, so an unchanged position skips the write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    s7.a3_2.a(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                H.W0_2.a(composer, s0.g_2.a_2.c_5, materialized)

                // Three title and body pairs. Titles pass 26f and fontWeight, bodies pass 14f and FontStyle.Normal
                // one slot earlier. Resource ids are not in display order; the order of these
                // calls sets it.
                val title = B2.Q_2.J(R.string.guide_title_1, composer)
                // fillWidth and fontFamily are shared by all six texts, and fillWidth also feeds
                // each of the five spacers.
                val fillWidth = androidx.compose.foundation.layout.b_2.a
                val fontFamily = ThemeColors.fontFamily
                val fontWeight = FontWeight.Bold
                val titleSize = 26f
                // resolve is called again before every text rather than the first result being
                // reused, so each text gets its own call at its own point in the composition.
                val titleTextSize = ThemeTextSize.resolve(titleSize, composer)
                // Every title call passes the same trailing integers (1769904, 0, 130448) and
                // every body call passes (1573296, 0, 130464), so copying a call means copying its
                // integers with it.
                G.n_2.a(title, fillWidth, Color(4294967295L), titleTextSize, null, fontWeight, fontFamily, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 1769904, 0, 130448)
                // One 15f height serves every gap: each text is followed by a spacer except the
                // last body, which gives five spacers for six texts.
                val spacerHeight = 15f
                y.c_2.a(androidx.compose.foundation.layout.b_2.a(fillWidth, spacerHeight), composer, 6)

                val body = B2.Q_2.J(R.string.guide_body_1, composer)
                val bodySize = 14f
                val bodyTextSize = ThemeTextSize.resolve(bodySize, composer)
                G.n_2.a(body, fillWidth, Color(4294967295L), bodyTextSize, FontStyle.Normal, null, fontFamily, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 130464)
                y.c_2.a(androidx.compose.foundation.layout.b_2.a(fillWidth, spacerHeight), composer, 6)

                // The second pair repeats the first exactly; only the string resource ids differ.
                val secondTitle = B2.Q_2.J(R.string.guide_title_2, composer)
                val secondTitleTextSize = ThemeTextSize.resolve(titleSize, composer)
                G.n_2.a(secondTitle, fillWidth, Color(4294967295L), secondTitleTextSize, null, fontWeight, fontFamily, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 1769904, 0, 130448)
                y.c_2.a(androidx.compose.foundation.layout.b_2.a(fillWidth, spacerHeight), composer, 6)

                val secondBody = B2.Q_2.J(R.string.guide_body_2, composer)
                val secondBodyTextSize = ThemeTextSize.resolve(bodySize, composer)
                G.n_2.a(secondBody, fillWidth, Color(4294967295L), secondBodyTextSize, FontStyle.Normal, null, fontFamily, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 130464)
                y.c_2.a(androidx.compose.foundation.layout.b_2.a(fillWidth, spacerHeight), composer, 6)

                // The third pair follows the same pattern, but its body is the final child and has
                // no spacer after it.
                val thirdTitle = B2.Q_2.J(R.string.guide_title_3, composer)
                val thirdTitleTextSize = ThemeTextSize.resolve(titleSize, composer)
                G.n_2.a(thirdTitle, fillWidth, Color(4294967295L), thirdTitleTextSize, null, fontWeight, fontFamily, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 1769904, 0, 130448)
                y.c_2.a(androidx.compose.foundation.layout.b_2.a(fillWidth, spacerHeight), composer, 6)

                val thirdBody = B2.Q_2.J(R.string.guide_body_3, composer)
                val thirdBodyTextSize = ThemeTextSize.resolve(bodySize, composer)
                G.n_2.a(thirdBody, fillWidth, Color(4294967295L), thirdBodyTextSize, FontStyle.Normal, null, fontFamily, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 1573296, 0, 130464)
                // Must stay paired with the startReusableNode() call above.
                composer.endNode()
            }
        }
    }

}
