/*
 * Adds three lazy items in order: SpacerItems.contentItem, then the mod's image strip through
 * ModImagesContent, then SpacerItems.spacerItem.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import org.landato.mansionhouse.tacohomodel.tacohoMod

class ModsRowContent(val mod: tacohoMod): Function1<LazyListScope, Unit> {
    override fun invoke(item: LazyListScope) {
        item.item(content = SpacerItems.contentItem)
        item.item(
            key = null,
            contentType = null,
            content = { ModImagesContent(mod)(this) }
        )
        item.item(content = SpacerItems.spacerItem)
    }
}
