/*
 * Turns Kotlin reflection objects into text through a DescriptorRendererImpl, as a one-argument
 * function whose mode field decides how the argument is read: mode 0 takes a type projection, mode
 * 1 a type alias descriptor, and every other mode a KotlinType. The function keeps no state apart
 * from the renderer and mode, so each result depends only on the argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class LabelFormatter extends Lambda implements Function1 {
    
    public final int mode;
    
    public final DescriptorRendererImpl renderer;
    
    public LabelFormatter(final DescriptorRendererImpl renderer, final int mode) {
        // Declares an arity of one for the Kotlin Lambda base class.
        super(1);
        this.mode = mode;
        this.renderer = renderer;
    }
    
    @Override
    public final Object invoke(final Object value) {
        final int mode = this.mode;
        final DescriptorRendererImpl renderer = this.renderer;
        switch (mode) {
            // Any mode other than 0 or 1 renders a whole KotlinType.
            default: {
                final KotlinType type = (KotlinType) value;
                // getClass serves as a null check, so a null argument throws NullPointerException
                // before any rendering.
                type.getClass();
                return renderer.renderType(type);
            }
            case 1: {
                final TypeAliasDescriptor typeAlias = (TypeAliasDescriptor) value;
                typeAlias.getClass();
                return renderer.render(typeAlias);
            }
            case 0: {
                final TypeProjection argument = (TypeProjection) value;
                argument.getClass();
                // A star projection returns "*" before its type is read or rendered.
                if (argument.isStarProjection()) {
                    return "*";
                }
                final KotlinType type = argument.getType();
                type.getClass();
                final String rendered = renderer.renderType(type);
                // An invariant projection renders the bare type. Other variances put the label and a space
                // before it, so label L and type T give "L T".
                if (argument.getProjectionKind() == Variance.INVARIANT) {
                    return rendered;
                }
                return argument.getProjectionKind().getLabel() + " " + rendered;
            }
        }
    }
}
