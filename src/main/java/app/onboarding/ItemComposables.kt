/*
 * Shared lazy-list item bodies, most of which emit one empty box node each, used as gaps around
 * list content. Each object is wrapped once by P.a_2 into a field with its own fixed key, and
 * callers such as ImageRowContent pass those fields to LazyListScope.item. The four box objects
 * differ only in their modifier: b_2.a(Modifier, 20f) for two of them and b_2.e(20f) and b_2.e(5f)
 * for the others. Spacer15 makes a single y.c_2.a call instead. Field names differ from the names
 * of the objects they wrap, so check which object a field holds before reusing it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import H.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ItemComposables {
    /**
     * All five fields are created on first access to ItemComposables and shared by every list that
     * uses them; each has a fixed integer key and the false flag. This one wraps
     * LeftAlignedColumn.
     */
    val rowItemLambda = P.a_2(202443847, LeftAlignedColumn, false)
    /**
     * Wraps PaddedColumn; ImageRowContent adds it first, before the images.
     */
    val columnItemLambda = P.a_2(-1799336612, PaddedColumn, false)
    /**
     * Wraps SmallPaddedColumn; ImageRowContent adds it last, after the images.
     */
    val paddedColumnLambda = P.a_2(647844644, SmallPaddedColumn, false)
    /**
     * Wraps Spacer15.
     */
    val spacerLambda = P.a_2(725541247, Spacer15, false)
    /**
     * Wraps StartPaddedColumn.
     */
    val startColumnLambda = P.a_2(-390426879, StartPaddedColumn, false)

    /**
     * Same body as StartPaddedColumn: one empty box sized by b_2.a(Modifier, 20f).
     */
    object LeftAlignedColumn : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
            // Same guard as the other items: when it holds and the composer is skipping, only skipToGroupEnd() runs and no
            // node is emitted.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The modifier is built inside the else branch, so a skipped call allocates
                // nothing.
                val modifier = androidx.compose.foundation.layout.b_2.a(
                    Modifier,
                    20f
                )
                // Emits an empty box node
                val measurePolicy = y.c_2.e(Alignment.TopStart, false)
                // This value is what the later rememberedValue() comparison checks against.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = T.e_2.b(composer, modifier)
                val nodeFactory = s0.g_2.a_2.b_5
                // A null applier leads to H.t0_2.b() first, then execution carries on to open the
                // node.
                if (composer.applier == null) {
                    H.t0_2.b()
                }
                // startReusableNode() and endNode() bracket the node; every property write must sit between them.
                composer.startReusableNode()
                // First composition creates the box from nodeFactory; later ones reuse the box
                // already at this position and update it in place.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Writes go in the same order in every box object here: measure policy,
                // composition locals, key hash when needed, materialized modifier.
                H.W0_2.a(composer, s0.g_2.a_2.e, measurePolicy)
                H.W0_2.a(composer, s0.g_2.a_2.d_4, localMap)
                val setKeyHash = s0.g_2.a_2.f
                // The key hash is written only while inserting or when rememberedValue() no longer matches it.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    s7.a3_2.a(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                H.W0_2.a(composer, s0.g_2.a_2.c_5, materialized)
                // Closes the box opened above; nothing is emitted after it.
                composer.endNode()
            }
        }

    }

    /**
     * Identical to LeftAlignedColumn, but a separate object with its own wrapper and key, so a
     * change to one body does not carry over to the other.
     */
    object StartPaddedColumn : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                // When the skip test passes, this is the only call made.
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.b_2.a(
                    Modifier,
                    20f
                )
                // Emits an empty box node
                val measurePolicy = y.c_2.e(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = T.e_2.b(composer, modifier)
                val nodeFactory = s0.g_2.a_2.b_5
                if (composer.applier == null) {
                    H.t0_2.b()
                }
                composer.startReusableNode()
                // As in LeftAlignedColumn, the box is created while inserting and reused
                // otherwise.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                H.W0_2.a(composer, s0.g_2.a_2.e, measurePolicy)
                H.W0_2.a(composer, s0.g_2.a_2.d_4, localMap)
                val setKeyHash = s0.g_2.a_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    s7.a3_2.a(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                H.W0_2.a(composer, s0.g_2.a_2.c_5, materialized)
                composer.endNode()
            }
        }

    }

    /**
     * This box is the leading gap in ImageRowContent.
     */
    object PaddedColumn : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The only difference from SmallPaddedColumn is 20f here against 5f there;
                // everything after this line matches.
                val modifier = androidx.compose.foundation.layout.b_2.e(20f)
                // Emits an empty box node
                val measurePolicy = y.c_2.e(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = T.e_2.b(composer, modifier)
                val nodeFactory = s0.g_2.a_2.b_5
                if (composer.applier == null) {
                    H.t0_2.b()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                H.W0_2.a(composer, s0.g_2.a_2.e, measurePolicy)
                H.W0_2.a(composer, s0.g_2.a_2.d_4, localMap)
                val setKeyHash = s0.g_2.a_2.f
                // The write is skipped while the remembered hash still matches compositeKeyHash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    s7.a3_2.a(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                H.W0_2.a(composer, s0.g_2.a_2.c_5, materialized)
                composer.endNode()
            }
        }

    }

    /**
     * This box is the trailing gap in ImageRowContent.
     */
    object SmallPaddedColumn : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // 5f here against 20f in PaddedColumn.
                val modifier = androidx.compose.foundation.layout.b_2.e(5f)
                // Emits an empty box node
                val measurePolicy = y.c_2.e(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = T.e_2.b(composer, modifier)
                val nodeFactory = s0.g_2.a_2.b_5
                if (composer.applier == null) {
                    H.t0_2.b()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                H.W0_2.a(composer, s0.g_2.a_2.e, measurePolicy)
                H.W0_2.a(composer, s0.g_2.a_2.d_4, localMap)
                val setKeyHash = s0.g_2.a_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    s7.a3_2.a(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                H.W0_2.a(composer, s0.g_2.a_2.c_5, materialized)
                // Closes the box opened by startReusableNode() in this same branch.
                composer.endNode()
            }
        }

    }

    /**
     * There is no startReusableNode() and endNode() pair here; a single y.c_2.a call with 15f does the work.
     */
    object Spacer15 : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The arguments b_2.a(b_2.a, 15f) and the trailing 6 match the spacer calls
                // ComposableHolder makes between its texts.
                y.c_2.a(
                    androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.b_2.a, 15f),
                    composer,
                    6
                )
            }
        }

    }

}
