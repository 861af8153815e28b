package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R

/**
 * Option row that shows an ItemCard with the first drawable, title and subtitle.
 */
class OptionItemOne(val activity: MainActivity){
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ItemCard(activity, R.drawable.ltacohol,
            R.string.dialog_item_one,
            R.string.dialog_item_one2)
    }
}
