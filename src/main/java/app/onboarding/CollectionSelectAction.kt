/*
 * Selects a collection when it is clicked. If the data is loaded or the first collection is
 * picked, it saves the index and opens the addons route. Otherwise it hides the banner and sets
 * the shared flag to true.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import collectionstate.ThisCollectionIndex
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

class CollectionSelectAction(
    val collectionIndex: Int,
    val activity: MainActivity,
    val state: MutableState<Boolean>
):
    () -> Unit {
    override fun invoke() {
        if (tacohoAtacoho.loaded || collectionIndex == 0) {
            ThisCollectionIndex.intValue = collectionIndex
            val editor = activity.getSharedPreferences("", Context.MODE_PRIVATE).edit()
            editor.putInt(
                "tacoho_THIS_COLLECTION_INDEX",
                ThisCollectionIndex.intValue
            )
            // commit() writes to disk before it returns, so showMods can read
            // "tacoho_THIS_COLLECTION_INDEX" as soon as it opens.
            editor.commit()

            activity.navController.navigate("tacohoAddonsPtacoho")
            return
        }
        activity.hideBanner()
        state.value = true
    }

}
