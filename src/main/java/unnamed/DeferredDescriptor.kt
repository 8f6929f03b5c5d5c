/*
 * Wraps a serial descriptor so that it is built only when first read. DeferredDescriptor holds the
 * supplier in a lazy, and every member forwards to the resolved descriptor. DescriptorSupplier is
 * such a supplier, picking one JSON element descriptor by an integer kind.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** kotlinx-serialization-json's private `defer`: a descriptor resolved on first use, so the JSON element descriptors can name each other. */
@OptIn(ExperimentalSerializationApi::class)
class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * Construction doesn't call deferred, so descriptors that refer to each other can exist before
     * either resolves. The synchronized lazy runs deferred at most once.
     */
    private val original by lazy(deferred)

    /**
     * Reading any member first, even the name, triggers resolution.
     */
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount

    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}

/** Hands DeferredDescriptor the descriptor of one JSON element kind, chosen by [kind] (4 to 8). */
class DescriptorSupplier(private val kind: Int) : () -> SerialDescriptor {
    /**
     * Kinds below 4 or above 7 all yield JsonArray's descriptor.
     */
    override fun invoke(): SerialDescriptor = when (kind) {
        4 -> JsonPrimitive.serializer().descriptor
        5 -> JsonNull.serializer().descriptor
        // A primitive string descriptor under the literal's name, not taken from a serializer.
        6 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        7 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
