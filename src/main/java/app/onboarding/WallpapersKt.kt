/*
 * Shows a paged carousel of bundled wallpapers with a page counter and buttons that apply the
 * centred wallpaper or step back and forward. WallpapersScreen holds the list and the pager state,
 * and each page renders through WallpaperPreview, which highlights the current page. Set passes
 * the chosen wallpaper's path to ComposeNodeHelper.openWallpaper, while Prev and Next launch pager
 * scrolls in the screen's coroutine scope. After the layout, the screen fills TacohoCache.data
 * from preferences if it is still null, shows an ad when ComponentFactory allows it, and registers
 * a lifecycle observer whose disposer serves as the effect's cleanup.
 */
package app.onboarding

import org.landato.mansionhouse.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho
import org.landato.mansionhouse.tacohomodel.tacohoAssetsWallaperD
import org.landato.mansionhouse.tacohomodel.tacohoData
import app.core.ComponentFactory
import cache.TacohoCache
import coil.compose.AsyncImage
import app.ui.onboarding.BorderedTextButton
import app.ui.onboarding.ScreenSetup
import app.ui.onboarding.showAd
import app.ui.onboarding.titleBar
import app.ui.theme.AppFontFamily
import ad.playback.ComposeNodeHelper
import utils.JsonUtils

/**
 * Draws one wallpaper thumbnail clipped to 10 dp rounded corners. The current page gets a white
 * border and full opacity, and other pages are dimmed to 70 percent.
 */
@Composable
fun WallpaperPreview(wallpaper: tacohoAssetsWallaperD, isCurrent: Boolean) {
    // The clip comes before the border, so the image is cut to the rounded shape and the border,
    // with the same 10 dp radius, traces that edge.
    val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)).let { outer ->
        if (isCurrent) {
            outer.border(
                width = 2.dp,
                color = Color.White,
                shape = RoundedCornerShape(10.dp),
            )
        } else outer
    }

    Box(modifier = modifier) {
        AsyncImage("file:///android_asset/${wallpaper.pathPrev}", null, modifier = Modifier.fillMaxSize(), alpha = if (isCurrent) 1f else 0.7f)
    }
}

@Composable
fun WallpapersScreen(activity: MainActivity) {
    // The list is taken from tacohoAtacoho on first composition and then kept in state, so later
    // changes to that source are not picked up here.
    val wallpapers = rememberSaveable { mutableStateOf(tacohoAtacoho.modelAssetsWallaperDtacohotacoho) }
    val scope = rememberCoroutineScope()
    // The page count is read from the list's size each time the pager asks, so it follows whatever
    // list the state holds.
    val pagerState = rememberPagerState { wallpapers.value.size }
    ScreenSetup()

    Column(modifier = Modifier.fillMaxSize()) {
        titleBar(activity, stringResource(R.string.wallpapers_title))
        Spacer(modifier = Modifier.height(20.dp))

        // The 80 dp horizontal content padding leaves neighbouring pages partly visible on both
        // sides. weight(1f) gives the pager all the height left after the title bar and the button
        // column.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f), contentPadding = PaddingValues(horizontal = 80.dp), pageContent = { page ->
            val isCurrent = pagerState.currentPage == page
            WallpaperPreview(wallpapers.value[page], isCurrent)
        })

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(15.dp))
            // Set uses whichever page is current at click time and passes that entry's path, not
            // its preview path pathPrev.
            BorderedTextButton(
                stringResource(R.string.wallpapers_set),
                onClick = {
                    ComposeNodeHelper.openWallpaper(activity, wallpapers.value[pagerState.currentPage].path)
                },
            )

            Spacer(modifier = Modifier.height(10.dp))
            Row {
                Box(modifier = Modifier.weight(1f)) {
                    BorderedTextButton(stringResource(R.string.wallpapers_prev),
                        onClick = {
                            if (pagerState.currentPage > 0) {
                                // The target page is computed before launching, so the coroutine
                                // scrolls to the page chosen at click time. scrollToPage jumps
                                // there without animation.
                                val page = pagerState.currentPage - 1
                                scope.launch {
                                    pagerState.scrollToPage(page)
                                }
                            }
                        },
                        horizontalPadding = 10.dp,
                    )
                }
                Box(modifier = Modifier.weight(1f).height(49.dp), contentAlignment = Alignment.Center) {
                    // The counter shows a one-based page number: with 12 wallpapers and
                    // currentPage 2, it reads 3, then the wallpapers_of text, then 12.
                    Text(
                        "${pagerState.currentPage + 1} ${stringResource(R.string.wallpapers_of)} ${wallpapers.value.size}",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = ComposeNodeHelper.textSize(13f),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Box(modifier = Modifier.weight(1f)) {
                    BorderedTextButton(stringResource(R.string.wallpapers_next),
                        onClick = {
                            if (pagerState.currentPage < wallpapers.value.size - 1) {
                                // The check against size - 1 stops Next on the last page; for
                                // example, with 5 wallpapers it does nothing once currentPage is
                                // 4.
                                val page = pagerState.currentPage + 1
                                scope.launch {
                                    pagerState.scrollToPage(page)
                                }
                            }
                        },
                        horizontalPadding = 10.dp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
        }

        // Read the saved data once if it hasn't been loaded yet.
        if (TacohoCache.data == null) {
            val preferences = activity.getSharedPreferences("", 0)
            // This check runs on each composition of the column but only reads preferences while
            // the cache is null. If parsing yields null, the read is repeated on the next
            // composition.
            TacohoCache.data = JsonUtils.fromJson(preferences.getString("tacoho_DATA", ""), tacohoData::class.java)
        }
        // showAd is called only when ComponentFactory.isAdsEnabled accepts the cached data, and it
        // is called again on every composition that passes this check.
        if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
            showAd()
        }
    }

    val currentLifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner. If the owner changes, the previous effect's
    // cleanup runs before a new observer is added to the new owner.
    DisposableEffect(currentLifecycleOwner) {
        val observer = WallpapersObserver(activity, 0)
        currentLifecycleOwner.lifecycle.addObserver(observer)
        // The returned WallpapersObserverDisposer holds both the owner and the observer and acts
        // as the effect's cleanup, run when the screen leaves composition or the owner changes.
        WallpapersObserverDisposer(currentLifecycleOwner, observer)
    }
}
