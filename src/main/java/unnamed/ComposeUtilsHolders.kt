@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt

/**
 * Composer calls in the form ComposeUtils makes them: flags before the changed
 * test, the group end with its node flag, and the skipping/defaults reads as calls.
 */
fun Composer.shouldCompose(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** compose-runtime's end(isNode): a node's end, else a replaceable group's. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.isSkipping(): Boolean = skipping

fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** The composition locals ComposeUtils reads. */
object ComposeUtilsLocals {
    @JvmField
    val saveableRegistry = LocalSaveableStateRegistry

    @JvmField
    val density = LocalDensity
}

/** kotlin-stdlib collection helpers as ComposeUtils calls them (static, list last). */
object ComposeUtilsLists {
    @JvmStatic
    fun <T> withIndex(items: Iterable<T>): Iterable<IndexedValue<T>> = items.withIndex()

    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    @JvmStatic
    fun <T> contains(items: Iterable<T>, element: T): Boolean = items.contains(element)

    @JvmStatic
    fun <T> first(items: Iterable<T>): T = items.first()

    /** The stdlib's collectionSizeOrDefault (internal): a collection's size, else [default]. */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    /** SimpleType.replace(arguments, attributes); bit 2 of defaults keeps the type's own attributes. */
    @JvmStatic
    fun replace(type: SimpleType, arguments: List<TypeProjection>, attributes: TypeAttributes?, defaults: Int): SimpleType =
        TypeSubstitutionKt.replace(type, arguments, if ((defaults and 2) != 0) type.getAttributes() else attributes!!)
}

/** kotlin-reflect's tables of builtins with special JVM names, and the tests getOverriddenBuiltinWithDifferentJvmName applies. */
object ComposeUtilsSignatures {
    /** SpecialGenericSignatures.Companion; Kotlin reads that name as the nested class, not the field. */
    private val signatures = SpecialGenericSignatures::class.java.getField("Companion").get(null) as SpecialGenericSignatures.Companion

    @JvmField
    val originalShortNames = signatures.getORIGINAL_SHORT_NAMES()

    @JvmField
    val erasedValueParameterNames = signatures.getERASED_VALUE_PARAMETERS_SHORT_NAMES()

    @JvmField
    val jvmRepresentationNames = signatures.getSIGNATURE_TO_JVM_REPRESENTATION_NAME()

    @JvmField
    val specialShortNames = BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES()

    @JvmField
    val getterNames = BuiltinSpecialProperties.INSTANCE.getPROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP()

    @JvmField
    val hasSpecialFqName: (CallableMemberDescriptor) -> Boolean = { ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(it) }

    @JvmField
    val isSpecialProperty: (CallableMemberDescriptor) -> Boolean = { ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(DescriptorUtilsKt.getPropertyIfAccessor(it)) }

    @JvmField
    val hasDifferentJvmName: (CallableMemberDescriptor) -> Boolean = { BuiltinMethodsWithDifferentJvmName.INSTANCE.isBuiltinFunctionWithDifferentNameInJvm(it as SimpleFunctionDescriptor) }

    @JvmField
    val hasSpecialGenericSignature: (CallableMemberDescriptor) -> Boolean = { KotlinBuiltIns.isBuiltIn(it) && BuiltinMethodsWithSpecialGenericSignature.getSpecialSignatureInfo(it) != null }

    /** The first of [descriptor] and its overridden descriptors that [predicate] accepts. */
    @JvmStatic
    fun firstOverridden(descriptor: CallableMemberDescriptor, predicate: (CallableMemberDescriptor) -> Boolean): CallableMemberDescriptor? =
        DescriptorUtilsKt.firstOverridden(descriptor, false, predicate)
}

/** Packed Offset arithmetic and a velocity sample at a packed position. */
object PackedOffsets {
    @JvmStatic
    fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

    @JvmStatic
    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue
}

val PointerInputChange.packedPosition: Long get() = position.packedValue

fun VelocityTracker.addPosition(timeMillis: Long, packedPosition: Long) = addPosition(timeMillis, Offset(packedPosition))
