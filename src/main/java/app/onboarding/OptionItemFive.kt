package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R

/**
 * Option row that shows an ItemCard with the fifth drawable, title and subtitle.
 */
class OptionItemFive(val activity: MainActivity){
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ItemCard(activity, R.drawable.ltacohov,
            R.string.dialog_item_five,
            R.string.dialog_item_five2)
    }
}
