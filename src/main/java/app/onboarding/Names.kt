package app.onboarding

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import H.runComposable
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoMod

/*
 * The names the pages of this package call things by, each pointed at the one thing it names.
 */

/** A mod card's click: pick the mod and open it (ModListContent). */
typealias SelectModAction = () -> Unit

// The activity and navigation.
fun MainActivity.getNavController() = navController

/**
 * Forwards to navigate unchanged, with the same route and options builder.
 */
fun NavController.l(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, builder)

/**
 * Its invoke is NavigateAction's, so the navigation options for the config load are set there.
 * instance returns this object for callers that read it as a field.
 */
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

/**
 * Shares its name with the composable ItemCard. Overload resolution picks that composable inside
 * the lambda by its shorter parameter list.
 */
fun ItemCard(activity: MainActivity, image: Int, title: Int, description: Int, composer: Composer, changed: Int) =
    composer.runComposable { ItemCard(activity, image, title, description) }
