/*
 * Gives one shared ViewBase instance with no added members, created once by the Kotlin object
 * declaration.
 */
package app.tasks

object ViewSingleton : ViewBase()
