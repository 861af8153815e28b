package app.collections

/**
 * The collection picked in this process; -1 until one is picked, then the pages read the stored
 * "tacoho_THIS_COLLECTION_INDEX".
 */
object CollectionSelection {
    /**
     * -1 means nothing was picked in this process, so readers fall back to the stored index.
     */
    var index = -1
}
