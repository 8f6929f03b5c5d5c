/*
 * A constant value wrapping a list, whose Kotlin type is computed on demand from a module by a
 * supplied function. getType calls that function, then checks the result against generic arrays,
 * primitive arrays and the four unsigned array classes. Every path returns the computed type
 * unchanged.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class TypeAnnotationFilter extends ConstantValue {
    /**
     * Maps a ModuleDescriptor to a KotlinType and is invoked again on each getType call.
     */
    public final Function1 computeType;

    public TypeAnnotationFilter(List value, Function1 computeType) {
        super(value);
        this.computeType = computeType;
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        Object primitiveArrayType;
        // Throws if module is null.
        module.getClass();
        KotlinType originalType = (KotlinType) this.computeType.invoke(module);
        boolean isArray = KotlinBuiltIns.isArray(originalType);
        if (isArray) {
            return originalType;
        }
        // The descriptor is null when the type constructor has no declaration, and then no
        // primitive array lookup is made.
        ClassifierDescriptor descriptor = originalType.getConstructor().getDeclarationDescriptor();
        if (descriptor != null) {
            primitiveArrayType = KotlinBuiltIns.getPrimitiveArrayType(descriptor);
        } else {
            primitiveArrayType = null;
        }
        if (primitiveArrayType != null) {
            return originalType;
        }
        // Each test compares the type's constructor with an unsigned array class name, in byte,
        // short, int, long order.
        if (!TypeAnnotationFilter.isConstructedFromGivenClass(originalType, FqNames.uByteArrayFqName.toUnsafe())) {
            if (!TypeAnnotationFilter.isConstructedFromGivenClass(originalType, FqNames.uShortArrayFqName.toUnsafe())) {
                if (!TypeAnnotationFilter.isConstructedFromGivenClass(originalType, FqNames.uIntArrayFqName.toUnsafe())) {
                    if (!TypeAnnotationFilter.isConstructedFromGivenClass(originalType, FqNames.uLongArrayFqName.toUnsafe())) {
                        return originalType;
                    }
                }
            }
        }
        return originalType;
    }

    // KotlinBuiltIns' private isConstructedFromGivenClass: the type's constructor names the class.
    private static boolean isConstructedFromGivenClass(KotlinType type, FqNameUnsafe fqName) {
        // Matches by the constructor's class name, not by type arguments or nullability.
        return KotlinBuiltIns.isTypeConstructorForGivenClass(type.getConstructor(), fqName);
    }
}
