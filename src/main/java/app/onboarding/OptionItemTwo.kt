package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R

/**
 * Option row that shows an ItemCard with the second drawable, title and subtitle.
 */
class OptionItemTwo(val activity: MainActivity){
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ItemCard(activity, R.drawable.ltacohoii,
            R.string.dialog_item_two,
            R.string.dialog_item_two2)
    }
}
