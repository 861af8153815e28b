package util

import java.lang.ref.WeakReference

/** Holds an object weakly; `ref` and `runnableRef` are other names of `reference`. */
class ManagerHolder<T>(@Volatile var reference: WeakReference<out T>?) {

    var ref: WeakReference<out T>?
        get() = reference
        set(value) {
            reference = value
        }

    var runnableRef: WeakReference<out T>?
        get() = reference
        set(value) {
            reference = value
        }

    fun get(): T? = reference?.get()

    fun set(value: T?) {
        reference = if (value != null) WeakReference(value) else null
    }
}

/** An empty holder of any object. */
fun ManagerHolder(reference: Nothing?): ManagerHolder<Any?> = ManagerHolder<Any?>(reference)
