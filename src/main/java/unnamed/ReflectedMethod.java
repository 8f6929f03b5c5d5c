/*
 * Wraps a java.lang.reflect.Method and describes it by the string form of Kotlin's
 * JvmFunctionSignature.JavaMethod for it.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.reflect.jvm.internal.JvmFunctionSignature;

public final class ReflectedMethod extends MemberSignature {
	public final Method method;

	public ReflectedMethod(Method method) {
		method.getClass();
		this.method = method;
	}

	@Override
	public final String describe() {
		return new JvmFunctionSignature.JavaMethod(method).asString();
	}
}
