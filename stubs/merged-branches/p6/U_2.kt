/*
 * Plain stand-in for a registry of entries per lifecycle owner, named by a library branch of app.onboarding.LifecycleCallbackObserver that nothing in the tree
 * reaches.
 */
package p6

import androidx.lifecycle.LifecycleOwner

class U_2 {
    val c = Any()
    val b = HashMap<LifecycleOwner, Set<Entry>>()
    val a = Releaser()

    class Entry {
        val K = Any()

        fun t(released: Boolean) {}
    }

    class Releaser {
        fun a(entry: Entry) {}
    }
}
