package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.core.ComponentFactory
import app.ui.onboarding.BorderedTextButton
import app.ui.onboarding.PreviewDotBox
import app.ui.onboarding.PreviewSmallBox
import coil.compose.AsyncImage
import H.runComposable
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData
import org.landato.mansionhouse.tacohomodel.tacohoMod

/*
 * The names the pages of this package call things by, each pointed at the one thing it names.
 */

// The config cache and JSON parsing.
typealias TacohoStore = cache.TacohoCache
typealias AppCache = cache.TacohoCache
typealias TacohoHolder = cache.TacohoCache
typealias JsonParser = utils.JsonUtils

fun <T> fromJson(json: String?, cls: Class<T>): T? = utils.JsonUtils.fromJson(json, cls)

fun isAdsEnabled(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)

// The picked collection and mod.
typealias SelectedCollection = app.collections.CollectionSelection
typealias SelectedMod = app.mods.ModSelection

/** A mod card's click: pick the mod and open it (ModListContent). */
typealias SelectModAction = () -> Unit

// The theme.
val Int.textSize: TextUnit
    @Composable get() = app.ui.theme.scaledSp(this)

// The activity and navigation.
fun MainActivity.getNavController() = navController

fun NavController.l(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, builder)

object LoadSubscriptionsRoute : (NavOptionsBuilder) -> Unit by NavigateAction {
    val instance get() = this
}

// Pages, observers and actions.
/** The privacy page reports no page event: PageLifecycleObserver does nothing on a track of its own. */
fun SettingsPageObserver(activity: MainActivity) = PageLifecycleObserver(activity, -1)

// Composables in the compiled form the dead restart lambdas call them in.
object CollectionScreenKt {
    fun ModCard(mod: tacohoMod, action: SelectModAction, composer: Composer, changed: Int) =
        composer.runComposable { app.onboarding.ModCard(mod, action) }
}

fun ItemCard(activity: MainActivity, image: Int, title: Int, description: Int, composer: Composer, changed: Int) =
    composer.runComposable { ItemCard(activity, image, title, description) }
