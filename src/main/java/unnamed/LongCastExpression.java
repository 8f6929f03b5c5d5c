/*
 * A Kotlin reflection integer constant that boxes its long as a Long and reports the module's
 * built-in Long type. It prints as the number followed by .toLong(), so a value of 5 prints as
 * 5.toLong().
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class LongCastExpression extends IntegerValueConstant {
    public LongCastExpression(long value) {
        super(Long.valueOf(value));
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        KotlinBuiltIns kotlinBuiltIns = module.getBuiltIns();
        return kotlinBuiltIns.getPrimitiveKotlinType(PrimitiveType.LONG);
    }

    @Override
    public final String toString() {
        return ((Number) this.getValue()).longValue() + ".toLong()";
    }
}
