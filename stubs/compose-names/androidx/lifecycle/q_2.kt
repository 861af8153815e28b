/*
 * Stand-in name for androidx.lifecycle.q_2, as the app's compiled-form files call it: androidx.lifecycle.LifecycleOwner.
 */
package androidx.lifecycle

typealias q_2 = LifecycleOwner
