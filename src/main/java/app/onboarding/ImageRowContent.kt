/*
 * Supplies lazy-list content that shows each image of a tacohoMod, with each image followed by an
 * empty box. ImageRowItem is the entry point: it hands ImageRowContent(mod) to z.d_2.b together
 * with a modifier built from 109f. ImageRowContent adds three items in a fixed order: the
 * PaddedColumn gap from ItemComposables, then the images through ImageItemContent, then the
 * SmallPaddedColumn gap. ImageItemContent walks mod.imgs and, for each entry, makes one image call
 * and one hand-built box node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import H.*

import org.landato.mansionhouse.tacohomodel.tacohoMod
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip

/**
 * Keeps the mod only to pass it on; the three items appear in the list in the order they are added
 * here.
 */
class ImageRowContent(val mod: tacohoMod) : (LazyListScope) -> Unit {

    @Override
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ItemComposables.columnItemLambda)
        val imageItem = ImageItemContent(mod)
        // A new ImageItemContent and a new P.a_2 wrapper are built on every invocation, with the
        // true flag, unlike the shared wrappers from ItemComposables, which use false.
        lazyListScope.item(content = P.a_2(-849601467, imageItem, true))
        lazyListScope.item(content = ItemComposables.paddedColumnLambda)
    }
}

/**
 * Emits one image and one empty box per entry in mod.imgs, so n images give n image calls and n
 * boxes; an empty list emits nothing.
 */
class ImageItemContent(val mod: tacohoMod) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when the composition reports nothing changed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (image in mod.imgs) {
                // Every image uses the same modifier, b_2.d(194f, 109f) clipped to 10.dp rounded
                // corners, and the same trailing integers 1572912 and 952.
                O2.s_2.a(
                    image,
                    null,
                    androidx.compose.foundation.layout.b_2.d(194f, 109f).clip(RoundedCornerShape(10.dp)),
                    0.0f,
                    composer,
                    1572912,
                    952
                )
                // Empty box used as a gap after each image
                val modifier = androidx.compose.foundation.layout.b_2.e(15f)
                val measurePolicy = y.c_2.e(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = T.e_2.b(composer, modifier)
                val nodeFactory = s0.g_2.a_2.b_5
                if (composer.applier == null) {
                    H.t0_2.b()
                }
                // Opened here and closed by endNode() at the end of the same iteration, so both must
                // stay inside the loop.
                composer.startReusableNode()
                // Each iteration opens its own box, so a box is created while inserting and reused
                // in place on recomposition.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                H.W0_2.a(composer, s0.g_2.a_2.e, measurePolicy)
                H.W0_2.a(composer, s0.g_2.a_2.d_4, localMap)
                val setKeyHash = s0.g_2.a_2.f
                // The key hash is written only while inserting or when rememberedValue() differs from
                // compositeKeyHash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    s7.a3_2.a(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                H.W0_2.a(composer, s0.g_2.a_2.c_5, materialized)
                composer.endNode()
            }
        }
    }
}

/**
 * The entry point for the item; it builds a new ImageRowContent on every non-skipped call and
 * passes it as the eighth argument to z.d_2.b.
 */
class ImageRowItem(val mod: tacohoMod) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(row: LazyItemScope, composer: Composer, changed: Int) {
        // This is the same skip test as in the other items; when it passes, z.d_2.b is not called
        // at all.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            z.d_2.b(
                androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.b_2.a, 109f),
                null,
                null,
                null,
                null,
                null,
                false,
                ImageRowContent(mod),
                composer,
                6
            )
        }
    }
}
