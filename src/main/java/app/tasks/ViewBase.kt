package app.tasks

/**
 * Base of [ViewSingleton]; it declares no members.
 */
abstract class ViewBase
