/*
 * Lays out each mod of a collection as a padded card in a column. Tapping a card stores its
 * position in ModSelection.index, saves it to shared preferences, navigates to the mod page route
 * and may show an ad.
 */
package app.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mods.ModSelection
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoCollections

@Composable
internal fun LazyItemScope.ModListContent(
	collections: tacohoCollections,
	activity: MainActivity
) {
	Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
		// idx is the mod's position in collections.mods, so tapping the third card stores 2.
		for ((idx, v) in collections.mods.withIndex()) {
			Box(modifier = Modifier.padding(15.dp)) {
				ModCard(v) {
					ModSelection.index = idx
					val shared =  activity.getSharedPreferences("",
						Context.MODE_PRIVATE).edit()
					shared.putInt("tacoho_THIS_MOD_INDEX", ModSelection.index)
					// commit() writes synchronously, so the index is saved before navigation
					// starts.
					shared.commit()
					activity.navController.navigate("tacohoModPtacoho")
					activity.showAdIfNeeded()
				}
			}
		}
	}
}
