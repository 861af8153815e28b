/* Stand-in for kotlinx.serialization's SerialDescriptor as the code calls it (methods for its properties), over the real descriptor. */
package descriptors

class SerialDescriptor(val descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {
    fun serialName(): String? = descriptor.serialName

    fun elementsCount(): Int = descriptor.elementsCount

    fun getElementDescriptor(index: Int): SerialDescriptor = SerialDescriptor(descriptor.getElementDescriptor(index))

    fun getKind(): Any? = descriptor.kind
}
