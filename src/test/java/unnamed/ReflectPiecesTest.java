/*
 * Checks LongCastExpression, TypeAnnotationFilter and ReflectedMethod against kotlin-reflect's
 * built-ins. A cast of 5 must have the same type that LongValue(5) gets and must print as
 * 5.toLong(). The filter must take its type from the function it is given, here the primitive
 * LongArray type. A reflected String.length must describe itself as its name followed by its JVM
 * descriptor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import org.junit.Test;

public class ReflectPiecesTest {
    @Test
    public void constantsTypeLikeKotlinReflect() throws Exception {
        DefaultBuiltIns builtIns = DefaultBuiltIns.Companion.getInstance();
        ModuleDescriptor module = builtIns.getBuiltInsModule();
        assertEquals(new LongValue(5).getType(module), new LongCastExpression(5).getType(module));
        assertEquals("5.toLong()", new LongCastExpression(5).toString());
        KotlinType longArray = builtIns.getPrimitiveArrayKotlinType(PrimitiveType.LONG);
        assertEquals(longArray, new TypeAnnotationFilter(List.of(new LongCastExpression(1)), m -> longArray).getType(module));
        assertEquals("length()I", new ReflectedMethod(String.class.getMethod("length")).describe());
    }
}
