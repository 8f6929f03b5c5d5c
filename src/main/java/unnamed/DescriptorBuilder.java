/*
 * Lets Java code add an element to a class descriptor under construction.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** ClassSerialDescriptorBuilder.element with its Kotlin defaults: no annotations, not optional. */
public final class DescriptorBuilder
{
   public static void addElement(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor)
   {
      // Java sees no default arguments, so this passes no annotations and non-optional explicitly.
      builder.element(name, descriptor, EmptyList.INSTANCE, false);
   }
}
