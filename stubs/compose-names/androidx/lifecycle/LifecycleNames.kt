/*
 * Stand-in name for the members of Lifecycle, as the app's compiled-form files call it: a is addObserver, c removeObserver.
 */
package androidx.lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)
