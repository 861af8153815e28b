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
typealias TacohoCache = cache.TacohoCache
typealias TacohoStore = cache.TacohoCache
typealias AppCache = cache.TacohoCache
typealias TacohoHolder = cache.TacohoCache
typealias JsonUtils = utils.JsonUtils
typealias JsonParser = utils.JsonUtils
typealias JsonHelper = utils.JsonUtils

object JsonCodec {
    fun <T> decode(json: String?, cls: Class<T>): T? = JsonUtils.fromJson(json, cls)
}

fun <T> fromJson(json: String?, cls: Class<T>): T? = JsonUtils.fromJson(json, cls)

var loadedData: tacohoData?
    get() = TacohoCache.data
    set(value) { TacohoCache.data = value }

fun isAdsEnabled(data: tacohoData?) = ComponentFactory.isAdsEnabled(data)

// The picked collection and mod.
typealias SelectedCollection = app.collections.CollectionSelection
typealias SelectedMod = app.mods.ModSelection

/** A mod card's click: pick the mod and open it (ModListContent). */
typealias SelectModAction = () -> Unit

// The theme.
typealias ThemeColors = app.ui.theme.ThemeColors
typealias ThemeTextSize = app.ui.theme.ThemeTextSize

val AppFontFamily get() = app.ui.theme.AppFontFamily

object tacohColors {
    val fontFamily get() = app.ui.theme.AppFontFamily
}

@Composable
fun scaledSp(value: Number) = app.ui.theme.scaledSp(value)

@Composable
fun tacohTextSize(value: Number) = app.ui.theme.scaledSp(value)

val Int.textSize: TextUnit
    @Composable get() = app.ui.theme.scaledSp(this)

@Composable
fun ScreenBackground() = app.ui.onboarding.ScreenBackground()

@Composable
fun SetupSystemBars() = app.ui.onboarding.ScreenBackground()

@Composable
fun tacohoButton(text: String, onClick: () -> Unit) = BorderedTextButton(text, onClick)

@Composable
fun ActionButton(text: String, onClick: () -> Unit, enabled: Boolean = true, horizontalPadding: Dp = 40.dp) =
    BorderedTextButton(text, onClick, enabled, horizontalPadding)

@Composable
fun RowItem() = PreviewSmallBox()

@Composable
fun RowEndItem() = PreviewDotBox()

@Composable
fun AssetImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) =
    AsyncImage(model, contentDescription, modifier)

@Composable
fun ImageComposable(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) =
    AsyncImage(model, contentDescription, modifier)

// The activity and navigation.
fun MainActivity.getNavController() = navController

fun MainActivity.initLogger() = initAppMetrica()

fun NavController.l(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, builder)

object OnboardingRoute {
    val instance = NavigateLambda
}

object SubscriptionRoute {
    val instance = SingletonNavigateLambda
}

object LoadSubscriptionsRoute : (NavOptionsBuilder) -> Unit by NavigateAction {
    val instance get() = this
}

val loadNavOptions: NavOptionsBuilder.() -> Unit = NavOptionsActions.NAVIGATE
val subscriptionNavOptions: NavOptionsBuilder.() -> Unit = NavOptionsActions.NAVIGATE

object ProgressDescriptionRoute {
    val instance = EmptyLambda
}

// Pages, observers and actions.
object StartScreen {
    fun checkNetwork(activity: MainActivity) = app.onboarding.checkNetwork(activity)
}

object StartPageSetup {
    fun setup(activity: MainActivity) = checkNetwork(activity)
}

typealias DialogClickListener = ErrorDialogClickListener

fun fetchConfig(activity: MainActivity) = StartupLoader.fetchConfig(activity)

fun tacohoLifecycleObserver(activity: MainActivity) = PageLifecycleObserver(activity, PageLifecycleObserver.TRACK_MAIN)

/** The privacy page reports no page event: PageLifecycleObserver does nothing on a track of its own. */
fun SettingsPageObserver(activity: MainActivity) = PageLifecycleObserver(activity, -1)

typealias ResumeListener = ActivityLifecycleObserver
typealias ResumeListenerDisposable = LifecycleObserverRemover
typealias OnboardingEventObserver = ActivityLifecycleObserver
typealias OnboardingObserver = ModGuideObserver
typealias ModPageLifecycleObserver = AnalyticsLifecycleObserver
typealias ObserverDisposer = MultiObserverRemover
typealias SettingsButtonAction = ExitNavigationAction

@Composable
fun LazyItemScope.PaywallItems(dialog: MutableState<Boolean>, activity: MainActivity) = SettingsListContent(dialog, activity)

fun ModsList(activity: MainActivity) = SettingsSection(activity)

@Composable
fun MoreScreen(activity: MainActivity, image: Int, title: Int, description: Int) = ItemCard(activity, image, title, description)

// Lazy list items.
object ComposableSingletons {
    val lambda = ComposableHolder.composableLambda
}

@Composable
fun LazyItemScope.ImageCardItem(mod: tacohoMod) = ModButtonItem(mod)

@Composable
fun LazyItemScope.ImageListContent(mod: tacohoMod) = ModImagesContent(mod)(this)

@Composable
fun LazyItemScope.contentItemLambda() = StartScreenLambdas.contentItem(this)

@Composable
fun LazyItemScope.spacerItemLambda() = StartScreenLambdas.spacerItem(this)

object ModsRowContentSpacer {
    val first = StartScreenLambdas.contentItem
    val last = StartScreenLambdas.spacerItem
}

val startScreenTitleItemLambda = StartScreenLambdas.titleItem
val dividerItemLambda = StartScreenLambdas.dividerItem
val buttonItemLambda = StartScreenLambdas.buttonItem

fun LazyListScope.largeSpacerItem() = item(content = ListItemContents.largeSpacerItem)

fun LazyListScope.dividerItem() = item(content = ListItemContents.dividerItem)

fun LazyListScope.secondRowItem() = item(content = ListItemContents.secondRowItem)

// Composables in the compiled form the dead restart lambdas call them in.
object CollectionScreenKt {
    fun ModCard(mod: tacohoMod, action: SelectModAction, composer: Composer, changed: Int) =
        composer.runComposable { app.onboarding.ModCard(mod, action) }
}

fun ItemCard(activity: MainActivity, image: Int, title: Int, description: Int, composer: Composer, changed: Int) =
    composer.runComposable { ItemCard(activity, image, title, description) }
