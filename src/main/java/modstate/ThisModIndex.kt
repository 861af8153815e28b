package modstate

import app.mods.ModSelection

/** The picked mod under the name the mod guide code uses. */
object ThisModIndex {
    /**
     * Nothing is copied: reads and writes go straight to ModSelection.index.
     */
    var intValue: Int
        get() = ModSelection.index
        set(value) { ModSelection.index = value }
}
