/*
 * Compares ManagedHolder in three modes with kotlin-reflect's own lookups. Mode 0 over a Java
 * package-fragment provider resolves Java classes to descriptors. Mode 9 over a package fragment
 * must print like KotlinJvmBinaryPackageSourceElement. Mode 0 over a ClassMapper lists a class's
 * neighbours, each passed through the mapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryPackageSourceElement;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import org.junit.Test;

public class ManagedHolderReflectTest {
    @Test
    public void reflectLookupsAnswerLikeKotlinReflect() {
        // Builds runtime module data from this test's class loader. Its deserialization provider
        // is cast to the lazy Java package-fragment provider that the holder takes.
        RuntimeModuleData module = RuntimeModuleData.Companion.create(getClass().getClassLoader());
        LazyJavaPackageFragmentProvider provider = (LazyJavaPackageFragmentProvider) module.getDeserialization().getPackageFragmentProvider();
        ManagedHolder holder = new ManagedHolder(0, provider);
        // A nested Java class must resolve to the dotted name java.util.Map.Entry, not the binary
        // name with a dollar sign.
        ClassDescriptor entry = holder.resolveClass(new ReflectJavaClass(Map.Entry.class));
        assertEquals(new FqName("java.util.Map.Entry"), DescriptorUtilsKt.getFqNameSafe(entry));
        assertEquals("Thread", holder.resolveClass(new ReflectJavaClass(Thread.class)).getName().asString());

        // The first fragment for java.util is wrapped in mode 9, and its toString must equal the
        // one kotlin-reflect's source element gives.
        LazyJavaPackageFragment fragment = provider.getPackageFragments(new FqName("java.util")).get(0);
        assertEquals(new KotlinJvmBinaryPackageSourceElement(fragment).toString(), new ManagedHolder(9, fragment).toString());

        DefaultBuiltIns builtIns = new DefaultBuiltIns();
        ClassDescriptor mutableList = builtIns.getBuiltInClassByFqName(new FqName("kotlin.collections.MutableList"));
        // The identity mapper leaves each neighbour unchanged, so MutableList yields its declared
        // supertypes in order: List, then MutableCollection.
        List<String> supertypes = StreamSupport.stream(new ManagedHolder(0, (ClassMapper) c -> c).getNeighbors(mutableList).spliterator(), false)
                .map(c -> c.getName().asString()).collect(Collectors.toList());
        assertEquals(List.of("List", "MutableCollection"), supertypes);
        // A mapper that returns one fixed descriptor replaces every neighbour, so Collection's
        // first neighbour is that same MutableList instance.
        assertSame(mutableList, new ManagedHolder(0, (ClassMapper) c -> mutableList).getNeighbors(builtIns.getCollection()).iterator().next());
    }
}
