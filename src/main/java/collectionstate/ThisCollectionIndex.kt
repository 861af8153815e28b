package collectionstate

import app.collections.CollectionSelection

/** The picked collection under the name the list and mod guide code use. */
object ThisCollectionIndex {
    /**
     * Has no state of its own; reads and writes go straight to CollectionSelection.index.
     */
    var intValue: Int
        get() = CollectionSelection.index
        set(value) { CollectionSelection.index = value }
}
