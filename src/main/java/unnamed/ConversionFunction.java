/*
 * Holds several small conversions as one-argument Kotlin functions, with the kind given at
 * construction picking which one invoke runs. Kinds 0 to 2 only unbox a Number and return null.
 * Kind 3 builds a boxed color, kind 4 makes a Name identifier, kind 5 calls a WrappedItem's item,
 * and kinds 6 and 7 cast to ClassDescriptor. Any other kind tests an FqName. Only kinds 0 to 3
 * have shared constants.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ConversionFunction implements Function1 {

    public static final ConversionFunction CONVERT_0 = new ConversionFunction(0);
    public static final ConversionFunction CONVERT_1 = new ConversionFunction(1);
    public static final ConversionFunction CONVERT_2 = new ConversionFunction(2);
    public static final ConversionFunction CONVERT_3 = new ConversionFunction(3);

    public final int kind;

    public ConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1) {
        int kind = this.kind;
        Boolean result = null;
        switch (kind) {
            // Kinds 0 to 2 unbox the argument only as a type check: a non-Number fails with
            // ClassCastException, a null with NullPointerException, and any number yields null.
            case 0:
                ((Number) arg1).intValue();
                return null;
            case 1:
                ((Number) arg1).intValue();
                return null;
            case 2:
                ((Number) arg1).intValue();
                return null;
            case 3:
                // Boolean.FALSE maps to the boxed ColorValue.DEFAULT; every other argument must be
                // a non-null Integer.
                if (Intrinsics.areEqual(arg1, Boolean.FALSE)) {
                    return ColorValue.box(ColorValue.DEFAULT);
                }
                arg1.getClass();
                // The Integer is read as a packed ARGB int, so for example 0xFFFF0000 becomes
                // opaque red.
                long color = ColorKt.Color((Integer) arg1);
                return ColorValue.box(color);
            case 4:
                // Name.identifier builds a plain, non-special name from the string.
                return Name.identifier((String) arg1);
            case 5:
                // Kind 5 calls invoke on the wrapper's item on every call; nothing is cached here.
                return ((WrappedItem) arg1).item.invoke();
            case 6:
                return (ClassDescriptor) arg1;
            case 7:
                return (ClassDescriptor) arg1;
            default:
                // A non-null name gives true unless it equals ENHANCED_NULLABILITY_ANNOTATION. A null name is rejected,
                // and null is returned only if fail returns.
                FqName name = (FqName) arg1;
                if (name != null) {
                    result = !name.equals(JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION);
                } else {
                    Intrinsics.throwIllegalArgument("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                }
                return result;
        }
    }
}
