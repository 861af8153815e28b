package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R

/**
 * Option row that shows an ItemCard with the third drawable, title and subtitle strings.
 */
class OptionItemThree(val activity: MainActivity){
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ItemCard(activity, R.drawable.ltacohoiii,
            R.string.dialog_item_three,
            R.string.dialog_item_three2)
    }
}
