/*
 * Compose list item that shows one bordered button per collection in TacohoCache, loading the
 * cache from stored JSON first if it is empty.
 */
package app.onboarding

import utils.JsonUtils
import cache.TacohoCache
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.onboarding.BorderedTextButton
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData

/**
 * Lists each collection in the cached data as a button; a tap picks it (CollectionSelectAction).
 */
@Composable
fun LazyItemScope.CollectionListItem(activity: MainActivity, showDialog: MutableState<Boolean>) {
    Column(
        modifier =Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The cache may still be empty when this item first composes, so it is filled here from
        // the JSON saved in preferences.
        if (TacohoCache.data == null) {

            val sharedPrefs = activity.getSharedPreferences("", Context.MODE_PRIVATE)

            val DATA = sharedPrefs.getString("tacoho_DATA", "")
            TacohoCache.data = JsonUtils.fromJson(DATA, tacohoData::class.java)
        }

        // Requires the load to have produced data, since !! throws otherwise; each button gets its
        // list position, so the third collection passes index 2 to CollectionSelectAction along
        // with showDialog.
        TacohoCache.data!!.collections.forEachIndexed { index, collection ->
            BorderedTextButton(collection.name, CollectionSelectAction(index, activity, showDialog))
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}
