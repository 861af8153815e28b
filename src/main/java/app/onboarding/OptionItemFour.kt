package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R

/**
 * Option row that shows an ItemCard with the fourth drawable, title and subtitle.
 */
class OptionItemFour(val activity: MainActivity){
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ItemCard(activity, R.drawable.ltacohoiv,
            R.string.dialog_item_four,
            R.string.dialog_item_four2)
    }
}
