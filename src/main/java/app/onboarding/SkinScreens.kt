/*
 * Builds the skin-picking screen directly through Composer calls. skinsScreen lays out a title
 * bar, a pager of skin previews, a Set button, a Prev / page counter / Next row and an optional ad
 * banner, and it draws each page with skinPreview. One remembered MutableState holds the skin
 * list, and a single pagerState holds the current page. The page count, the previews, the buttons
 * and the counter all read from these two values, so they always point at the same skin. Every
 * layout node repeats one sequence: start a reusable node, create or reuse it, then set the
 * measure policy, composition locals, key hash and modifier, and finish with endNode. The start
 * and end calls must stay balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import H.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.textSize

import androidx.compose.foundation.border

import app.core.ComponentFactory
import utils.JsonUtils
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextSize
import cache.TacohoCache
import app.ui.onboarding.BorderedTextButton
import app.ui.onboarding.adBanner
import app.ui.onboarding.pageBackground
import app.ui.onboarding.titleBar

import kotlinx.coroutines.launch

import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohoAtacoho
import org.landato.mansionhouse.tacohomodel.tacohoAssetsSkinD
import org.landato.mansionhouse.tacohomodel.tacohoData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import recompose.ChangeFlags
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.draw.clip

object SkinScreens {

    /**
     * Draws one skin preview. The base modifier clips the preview to a 10dp rounded shape. When
     * selected, it adds a 2dp border in the same shape, so only the current page is outlined. The
     * image path is skin.pathPrev under the app's asset URL.
     */
    @JvmStatic
    fun skinPreview(skin: tacohoAssetsSkinD, selected: Boolean, parent: Composer, changed: Int) {
        val composer = parent.startRestartGroup(-982041671)
        val fillMaxSize = androidx.compose.foundation.layout.b_2.b
        val cornerRadius = 10f
        var modifier: Modifier = fillMaxSize.clip(RoundedCornerShape(cornerRadius.dp))
        if (selected) {
            val clipped = fillMaxSize.clip(RoundedCornerShape(cornerRadius.dp))
            val white = Color(4294967295L)
            val shape = RoundedCornerShape(cornerRadius.dp)
            val brush = SolidColor(white)
            modifier = clipped.border(2.dp, brush, shape)
        }
        val boxPolicy = y.c_2.e(Alignment.TopStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = T.e_2.b(composer, modifier)
        val factory = s0.g_2.a_2.b_5
        composer.startReusableNode()
        // On first composition (inserting) the node is created from the factory; on recomposition
        // the existing node is reused instead.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        H.W0_2.a(composer, s0.g_2.a_2.e, boxPolicy)
        H.W0_2.a(composer, s0.g_2.a_2.d_4, boxLocals)
        val setKeyHash = s0.g_2.a_2.f
        // The key hash is written only on insert or when the stored value differs from the current
        // compoundKeyHash, so unchanged nodes skip this update.
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            f7.t_2.b(boxHash, composer, boxHash, setKeyHash)
        }
        H.W0_2.a(composer, s0.g_2.a_2.c_5, boxModifier)
        // Passes 1.0f for the selected page and 0.7f for the others. For example, with the pager
        // on page 2, page 2 gets 1.0f and the border, while pages 1 and 3 get 0.7f.
        O2.s_2.a(
            "file:///android_asset/" + skin.pathPrev,
            null,
            fillMaxSize,
            if (selected) 1.0f else 0.7f,
            composer,
            1573296,
            824,
        )
        composer.endNode()
        val scopeUpdate = composer.endRestartGroup()
        if (scopeUpdate != null) {
            // Restarts this preview on recomposition.
            scopeUpdate.updateScope { restartComposer: Composer, _: Int ->
                skinPreview(skin, selected, restartComposer, ChangeFlags.update(9))
            }
        }
    }

    /**
     * Composes the whole screen for activity. The outer column fills the screen and holds the
     * title, a spacer, the pager, the controls column and the ad group. The controls column holds
     * the Set button and a row, and the row holds the Prev box, the counter box and the Next box.
     * Each endNode closes the most recent startReusableNode, so adding or removing a node means
     * moving its matching endNode too.
     */
    @JvmStatic
    fun skinsScreen(activity: MainActivity, parent: Composer, changed: Int) {
        val composer = parent.startRestartGroup(-300858463)
        // The skins state is created once at this position, with
        // tacohoAtacoho.assets.modelAssetsSkinDtacohotacoho as its first value. The cast assumes
        // the initializer returns that MutableState type.
        @Suppress("UNCHECKED_CAST")
        val skins = B2.Q_2.G(
            arrayOf<Any>(),
            null,
            { mutableStateOf(tacohoAtacoho.assets.modelAssetsSkinDtacohotacoho, structuralEqualityPolicy()) },
            composer,
            3080,
            6,
        ) as MutableState<ArrayList<tacohoAssetsSkinD>>
        val empty = Composer.Empty
        // The scope holder is remembered, so the same coroutine scope (field b) serves every
        // button click across recompositions. It is built only when the slot still holds
        // Composer.Empty.
        var scopeHolder = composer.rememberedValue()
        if (scopeHolder === empty) {
            scopeHolder = H.E_2(H.V_2.e(composer))
            composer.updateRememberedValue(scopeHolder)
        }
        val coroutineScope = (scopeHolder as H.E_2).b
        composer.startReplaceableGroup(1396021108)
        // The page-count lambda is rebuilt only on first composition or when the skins state
        // object changes. Because it reads skins.value.size each time it is called, it also sees a
        // new list assigned to the same state.
        val skinsChanged = composer.changed(skins)
        var pageCount = composer.rememberedValue()
        if (skinsChanged || pageCount === empty) {
            pageCount = { skins.value.size }
            composer.updateRememberedValue(pageCount)
        }
        @Suppress("UNCHECKED_CAST")
        val pageCountProvider = pageCount as () -> Int
        composer.endReplaceableGroup()
        // This pagerState is shared by the pager, the preview selection, the Set button, the
        // counter and both scroll buttons.
        val pagerState = A.c0_2.b(pageCountProvider, composer)
        pageBackground(0, composer)

        val modifierCompanion = Modifier
        val fillMaxSize = androidx.compose.foundation.layout.b_2.b
        val arrangementTop = Arrangement.Top
        val alignStart = Alignment.Start
        // Outer column node with top arrangement, start alignment and a fill-size modifier. It
        // stays open until the endNode after the ad group.
        val columnPolicy = y.i_2.a(arrangementTop, alignStart, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = T.e_2.b(composer, fillMaxSize)
        val factory = s0.g_2.a_2.b_5
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = s0.g_2.a_2.e
        H.W0_2.a(composer, setMeasurePolicy, columnPolicy)
        val setLocals = s0.g_2.a_2.d_4
        H.W0_2.a(composer, setLocals, columnLocals)
        val setKeyHash = s0.g_2.a_2.f
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            f7.t_2.b(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = s0.g_2.a_2.c_5
        H.W0_2.a(composer, setModifier, columnModifier)
        titleBar(activity, B2.Q_2.J(R.string.btn_main_background, composer), composer, 8)
        // The same 20f spacing is reused below as the controls column's horizontal padding.
        val largeSpacing = 20f
        y.c_2.a(androidx.compose.foundation.layout.b_2.a(modifierCompanion, largeSpacing), composer, 6)
        val fillMaxWidth = androidx.compose.foundation.layout.b_2.a
        val pagerModifier = y.l_2.a(fillMaxWidth)
        val pagerPadding = PaddingValues(horizontal = 80.dp)
        // Each page renders skinPreview for skins.value[page] and marks it selected when page
        // equals pagerState.currentPage. This way the outline follows the pager without extra
        // state.
        val pageContent = P.d_2.b(-1367334727, { _: PagerScope, page: Int, pageComposer: Composer, _: Int ->
            skinPreview(skins.value[page], pagerState.currentPage == page, pageComposer, 8)
        }, composer)
        // The pager gets 80.dp of horizontal content padding and takes pageContent as its page
        // content.
        A.B_2.a(
            pagerState,
            pagerModifier,
            pagerPadding,
            null,
            14,
            null,
            null,
            false,
            null,
            null,
            pageContent,
            composer,
            196992,
        )

        // Controls column padded horizontally by 20.dp. It is closed by the endNode that follows
        // the trailing spacer.
        val controlsModifier = fillMaxWidth.padding(horizontal = largeSpacing.dp, vertical = 0.dp)
        val controlsPolicy = y.i_2.a(arrangementTop, alignStart, composer, 0)
        val controlsHash = composer.compoundKeyHash
        val controlsLocals = composer.currentCompositionLocalMap
        val controlsNodeModifier = T.e_2.b(composer, controlsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        H.W0_2.a(composer, setMeasurePolicy, controlsPolicy)
        H.W0_2.a(composer, setLocals, controlsLocals)
        if (composer.inserting || composer.rememberedValue() != controlsHash) {
            f7.t_2.b(controlsHash, composer, controlsHash, setKeyHash)
        }
        H.W0_2.a(composer, setModifier, controlsNodeModifier)
        val mediumSpacing = 15f
        y.c_2.a(androidx.compose.foundation.layout.b_2.a(modifierCompanion, mediumSpacing), composer, 6)
        BorderedTextButton(
            B2.Q_2.J(R.string.btn_main_set, composer),
            {
                // Set applies the skin at the current page using path, not the pathPrev used for
                // the preview. For example, on page 2 it passes skins.value[2].path to
                // ThemeTextSize.applySkin.
                val path = skins.value[pagerState.currentPage].path
                ThemeTextSize.applySkin(activity, path)
            },
            false,
            0.0f,
            composer,
            0,
            12,
        )
        val smallSpacing = 10f
        y.c_2.a(androidx.compose.foundation.layout.b_2.a(modifierCompanion, smallSpacing), composer, 6)

        // Row node with top alignment holding three boxes in order: Prev, the page counter and
        // Next.
        val rowPolicy = y.y_2.a(Alignment.Top, composer, 0)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = T.e_2.b(composer, modifierCompanion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        H.W0_2.a(composer, setMeasurePolicy, rowPolicy)
        H.W0_2.a(composer, setLocals, rowLocals)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            f7.t_2.b(rowHash, composer, rowHash, setKeyHash)
        }
        H.W0_2.a(composer, setModifier, rowModifier)

        val prevBoxModifier = y.B_2.a()
        val alignTopStart = Alignment.TopStart
        val prevBoxPolicy = y.c_2.e(alignTopStart, false)
        val prevBoxHash = composer.compoundKeyHash
        val prevBoxLocals = composer.currentCompositionLocalMap
        val prevBoxNodeModifier = T.e_2.b(composer, prevBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        H.W0_2.a(composer, setMeasurePolicy, prevBoxPolicy)
        H.W0_2.a(composer, setLocals, prevBoxLocals)
        if (composer.inserting || composer.rememberedValue() != prevBoxHash) {
            f7.t_2.b(prevBoxHash, composer, prevBoxHash, setKeyHash)
        }
        H.W0_2.a(composer, setModifier, prevBoxNodeModifier)
        BorderedTextButton(
            B2.Q_2.J(R.string.btn_prev, composer),
            {
                // Prev does nothing on the first page. Otherwise it launches PageScrollPrev in the
                // remembered scope with currentPage − 1. For example, currentPage 3 targets page
                // 2, and currentPage 0 launches nothing.
                if (pagerState.currentPage > 0) {
                    val page = pagerState.currentPage - 1
                    coroutineScope.launch {
                        PageScrollPrev(pagerState, page)
                    }
                }
            },
            false,
            smallSpacing,
            composer,
            3072,
            4,
        )
        // Closes the Prev box before the counter box opens.
        composer.endNode()

        // Counter box; its content is centred.
        val infoBoxModifier = androidx.compose.foundation.layout.b_2.a(y.B_2.a(), 49)
        val infoBoxPolicy = y.c_2.e(Alignment.Center, false)
        val infoBoxHash = composer.compoundKeyHash
        val infoBoxLocals = composer.currentCompositionLocalMap
        val infoBoxNodeModifier = T.e_2.b(composer, infoBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        H.W0_2.a(composer, setMeasurePolicy, infoBoxPolicy)
        H.W0_2.a(composer, setLocals, infoBoxLocals)
        if (composer.inserting || composer.rememberedValue() != infoBoxHash) {
            f7.t_2.b(infoBoxHash, composer, infoBoxHash, setKeyHash)
        }
        H.W0_2.a(composer, setModifier, infoBoxNodeModifier)
        // The counter is one-based: with currentPage 0 and 5 skins it reads "1", then the
        // tab_gallery string, then "5".
        val infoText = "${pagerState.currentPage + 1} " +
            "${B2.Q_2.J(R.string.tab_gallery, composer)} ${skins.value.size}"
        val infoFont = ThemeColors.fontFamily
        val infoWeight = FontWeight.Bold
        val infoTextSize = ThemeTextSize.textSize(13, composer)
        val infoColor = Color(4294967295L)
        val infoAlign = TextAlign.Center
        // Counter text is bold, centre-aligned and as wide as the box, using the theme font and
        // ThemeTextSize.textSize(13, composer).
        G.n_2.a(
            infoText,
            fillMaxWidth,
            infoColor,
            infoTextSize,
            null,
            infoWeight,
            infoFont,
            0L,
            infoAlign,
            0L,
            2,
            false,
            1,
            0,
            null,
            composer,
            1769904,
            3120,
            120208,
        )
        composer.endNode()

        val nextBoxModifier = y.B_2.a()
        val nextBoxPolicy = y.c_2.e(alignTopStart, false)
        val nextBoxHash = composer.compoundKeyHash
        val nextBoxLocals = composer.currentCompositionLocalMap
        val nextBoxNodeModifier = T.e_2.b(composer, nextBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        H.W0_2.a(composer, setMeasurePolicy, nextBoxPolicy)
        H.W0_2.a(composer, setLocals, nextBoxLocals)
        if (composer.inserting || composer.rememberedValue() != nextBoxHash) {
            f7.t_2.b(nextBoxHash, composer, nextBoxHash, setKeyHash)
        }
        H.W0_2.a(composer, setModifier, nextBoxNodeModifier)
        BorderedTextButton(
            B2.Q_2.J(R.string.btn_next, composer),
            {
                // Next scrolls only while a later page exists. With 5 skins, currentPage 3 targets
                // page 4. On page 4 the check 4 < 4 fails, so nothing is launched.
                if (pagerState.currentPage < skins.value.size - 1) {
                    val page = pagerState.currentPage + 1
                    coroutineScope.launch {
                        PageScrollNext(pagerState, page)
                    }
                }
            },
            false,
            smallSpacing,
            composer,
            3072,
            4,
        )
        // Closes the Next box, then the row. The spacer after them belongs to the controls column,
        // which the following endNode closes.
        composer.endNode()
        composer.endNode()
        y.c_2.a(androidx.compose.foundation.layout.b_2.a(modifierCompanion, mediumSpacing), composer, 6)
        composer.endNode()

        // The replaceable group keeps composition consistent whether or not the banner is emitted
        // on a given pass.
        composer.startReplaceableGroup(1427020326)
        // Stored data is parsed from the "tacoho_DATA" preference only when TacohoCache holds none.
        // Later compositions reuse it.
        if (TacohoCache.data == null) {
            val sharedPreferences = activity.getSharedPreferences("", 0)
            TacohoCache.data = JsonUtils.fromJson(
                sharedPreferences.getString("tacoho_DATA", ""),
                tacohoData::class.java,
            ) as tacohoData?
        }
        // The banner is composed only when the config enables ads for the held data.
        if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
            adBanner(0, composer)
        }
        composer.endReplaceableGroup()
        // Closes the outer column, whose last child is the ad group.
        composer.endNode()

        // The owner read here is the one the effect lambda adds the observer to and the one the
        // remover is built with.
        val lifecycleOwner: LifecycleOwner = composer.consume(LocalLifecycleOwner)
        // Adds the skins page observer to the current lifecycle owner. The MultiObserverRemover
        // built with kind 1 is returned to the effect.
        H.V_2.a(lifecycleOwner, { _: DisposableEffectScope ->
            val observer = PageLifecycleObserver2(activity, 1)
            lifecycleOwner.lifecycle.addObserver(observer)
            MultiObserverRemover(lifecycleOwner, observer, 1)
        }, composer)
        val scopeUpdate = composer.endRestartGroup()
        if (scopeUpdate != null) {
            // Restarts this screen on recomposition.
            scopeUpdate.updateScope { restartComposer: Composer, _: Int ->
                skinsScreen(activity, restartComposer, ChangeFlags.update(9))
            }
        }
    }
}
