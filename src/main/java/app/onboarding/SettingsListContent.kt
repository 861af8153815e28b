/*
 * Builds the main menu as a padded column: a title, then menu buttons, each given an action object
 * that holds the activity. The wallpapers and skins actions also get the shared boolean state.
 * Before the last button is decided, TacohoCache.data is filled from shared preferences if it is
 * still null. ComponentFactory.isAdsEnabled is then asked about that data, and only a true result
 * adds a final button wired to MoreNavigationAction.
 */
package app.onboarding

import org.landato.mansionhouse.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cache.TacohoCache
import app.core.ComponentFactory
import app.ui.onboarding.MenuButton
import app.ui.theme.scaledSp
import app.ui.theme.AppFontFamily
import utils.JsonUtils

import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData

/**
 * The main menu, shown as a lazy list item. The dialog state is shared with the wallpapers and
 * skins actions, which open the paywall through it.
 */
@Composable
fun LazyItemScope.SettingsListContent(consentState: MutableState<Boolean>,
                                      activity: MainActivity) {
            // 20dp of padding on every side of the whole menu; a 15dp spacer separates each pair
            // of items.
            Column(
                Modifier
                    .padding(20.dp)){

                Text(
                    text = stringResource(R.string.menu_title),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Color(0xFFFFFFFF),
                    fontSize = scaledSp(22f),
                    fontStyle = FontStyle.Normal,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(15.dp))

                // Buttons appear in this fixed order: guide, wallpapers, skins, mods, about, then
                // the optional more entry.
                MenuButton(
                    stringResource(R.string.menu_guide),
                    NavigateToGuide(activity))

                Spacer(modifier = Modifier.height(15.dp))

                // Wallpapers and skins receive the same MutableState instance, so a value written
                // by either action is seen by the other and by every composable that reads it.
                MenuButton(
                    stringResource(R.string.menu_wallpapers),
                    WallpapersAction(consentState, activity))

                Spacer(modifier = Modifier.height(15.dp))

                MenuButton(
                    stringResource(R.string.menu_skins),
                    SkinsAction(consentState, activity))

                Spacer(modifier = Modifier.height(15.dp))

                MenuButton(
                    stringResource(R.string.menu_mods),
                    OpenListAction(activity))

                Spacer(modifier = Modifier.height(15.dp))

                MenuButton(
                    stringResource(R.string.menu_about),
                    NavigateToAbout(activity))

                // Load the stored data from preferences on first use
                if (TacohoCache.data == null) {
                    // Mode 0 is Context.MODE_PRIVATE. The read runs synchronously during
                    // composition, and only while the cached value is null; once a non-null result
                    // is stored, later compositions skip it.
                    val sharedPreferences = activity.getSharedPreferences("", 0)
                    // A missing key falls back to an empty string before parsing. Whatever
                    // JsonUtils.fromJson returns for that string is stored, so the menu below depends on
                    // it.
                    TacohoCache.data = JsonUtils.fromJson(sharedPreferences.getString("tacoho_DATA", ""), tacohoData::class.java)
                }

                // The check comes after the load in the same composition, so it already sees the
                // loaded data on the first draw. When it returns false, the column ends with the
                // About button.
                if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {

                    // The spacer is inside the condition, so no trailing gap is left when the
                    // extra button is hidden.
                    Spacer(modifier = Modifier.height(15.dp))
    
                    MenuButton(
                        stringResource(R.string.menu_more),
                        MoreNavigationAction(activity))
                }
                
            }
}
