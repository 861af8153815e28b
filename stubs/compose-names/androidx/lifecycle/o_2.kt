/*
 * Stand-in name for androidx.lifecycle.o_2, as the app's compiled-form files call it: androidx.lifecycle.LifecycleObserver.
 */
package androidx.lifecycle

typealias o_2 = LifecycleObserver
