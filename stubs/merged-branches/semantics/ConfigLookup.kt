/*
 * Plain stand-in for a semantics configuration lookup, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package semantics

object ConfigLookup {
    @JvmStatic
    fun getOrNull(config: Map<Any, Any?>, key: Any): List<*>? = config[key] as List<*>?
}
