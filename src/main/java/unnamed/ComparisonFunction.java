/*
 * Tells kotlin-reflect's type checker when two type constructors count as equal while the override
 * check compares two callables. It first tests plain equality and otherwise accepts only a pair of
 * type parameters. That pair goes to RuntimeHelper's equivalentWith, which gets a predicate that
 * allows only this instance's first and second callables as the owners.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

/**
 * kotlin-reflect's type-constructor equality for the override check of two callables (mode 0):
 * equal constructors, or type parameters that are equivalent with the two callables as their owners.
 */
public final class ComparisonFunction implements KotlinTypeChecker.TypeConstructorEquality {
    public final int mode;
    public final CallableDescriptor first;
    public final CallableDescriptor second;
    /**
     * Passed unchanged to equivalentWith.
     */
    public final boolean allowCopies;

    public ComparisonFunction(int mode, CallableDescriptor first, CallableDescriptor second, boolean allowCopies) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.allowCopies = allowCopies;
    }

    @Override
    public boolean equals(TypeConstructor a, TypeConstructor b) {
        // Identical constructors match without looking at their declarations.
        if (a.equals(b)) {
            return true;
        }
        ClassifierDescriptor firstParameter = a.getDeclarationDescriptor();
        ClassifierDescriptor secondParameter = b.getDeclarationDescriptor();
        // A type parameter set against a class, or two classes that are not equal, never match.
        if (!(firstParameter instanceof TypeParameterDescriptor) || !(secondParameter instanceof TypeParameterDescriptor)) {
            return false;
        }
        // The equivalence does not depend on RuntimeHelper's kind.
        return RuntimeHelper.KIND_1.equivalentWith((TypeParameterDescriptor) firstParameter, (TypeParameterDescriptor) secondParameter,
                allowCopies, (x, y) -> Intrinsics.areEqual(x, first) && Intrinsics.areEqual(y, second));
    }
}
