/* Stand-in for kotlin-stdlib's internal kotlin.internal.PlatformImplementations, under the name the code uses. */
package platform

public open class PlatformSupport {
    /** Calls Throwable.addSuppressed where the runtime has it, by reflection. */
    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}
