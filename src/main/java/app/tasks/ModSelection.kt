package app.tasks

/** The picked mod under the name the downloading page imports it by. */
typealias ModSelection = app.mods.ModSelection
