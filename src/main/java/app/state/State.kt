package app.state

import app.mods.ModSelection

/** The config cache and the picks under the names the skins, mod finish and addons code import. */
typealias DataHolder = cache.TacohoCache
typealias CollectionSelection = app.collections.CollectionSelection

object tacohoModel {
    var thisModIndex: Int
        get() = ModSelection.index
        set(value) { ModSelection.index = value }
}
