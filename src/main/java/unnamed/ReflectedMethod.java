package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethod extends MemberSignature {
	public final Method method;

	public ReflectedMethod(Method method) {
		// Fails with NullPointerException right away when method is null.
		method.getClass();
		this.method = method;
	}

	@Override
	public final String describe() {
		return CommonUtils.signatureOf(method);
	}
}
