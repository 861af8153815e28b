package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Guide list body: a single item whose content is ComposableHolder.composableLambda.
 */
object GuideListContent: Function1<LazyListScope, Unit> {
    override fun invoke(_this: LazyListScope) {
        _this.item(content = ComposableHolder.composableLambda)
    }

}
