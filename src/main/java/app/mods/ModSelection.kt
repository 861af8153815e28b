package app.mods

/**
 * The mod picked in this process; -1 until one is picked, then the pages read the stored
 * "tacoho_THIS_MOD_INDEX".
 */
object ModSelection {
    /**
     * -1 means nothing was picked in this process, so readers fall back to the stored index.
     */
    var index = -1
}
