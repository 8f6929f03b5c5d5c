package unnamed;

import java.util.Map;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

/** kotlin-reflect's internal Java package members, which Java reaches by their JVM names. */
final class ReflectInternals {
    private ReflectInternals() {
    }

    static Map binaryClasses(LazyJavaPackageFragment part) {
        return part.getBinaryClasses$descriptors_jvm();
    }

    static LazyJavaPackageScope javaScope(JvmPackageScope scope) {
        return scope.getJavaScope$descriptors_jvm();
    }

    static ClassDescriptor findClass(LazyJavaPackageScope scope, JavaClass javaClass) {
        return scope.findClassifierByJavaClass$descriptors_jvm(javaClass);
    }
}
