package util

import java.lang.ref.WeakReference

/** Holds an object weakly. */
class ManagerHolder<T>(@Volatile var reference: WeakReference<out T>?) {

    /**
     * Null when the holder is empty or once the object has been collected.
     */
    fun get(): T? = reference?.get()

    fun set(value: T?) {
        // Null clears the holder rather than wrapping null.
        reference = if (value != null) WeakReference(value) else null
    }
}

/** An empty holder of any object. */
fun ManagerHolder(reference: Nothing?): ManagerHolder<Any?> = ManagerHolder<Any?>(reference)
