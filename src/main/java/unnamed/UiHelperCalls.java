package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.text.StringsKt;

/**
 * The stdlib calls and throw helpers UiHelpers' library pieces make, with their default masks
 * and arguments: each throwing helper always throws, with the message the library builds.
 */
public final class UiHelperCalls {
    public static final Function1 ALL_NAME_FILTER = MemberScope.Companion.getALL_NAME_FILTER();

    private UiHelperCalls() {
    }

    /** indexOf(other, startIndex, ignoreCase); bit 2 of defaults means startIndex 0, bit 4 ignoreCase false. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** split(*delimiters) without ignoreCase and limit. */
    public static java.util.List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    /** A when without a matching branch. */
    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupported(Object value, String message) {
        throw new UnsupportedOperationException(message + value);
    }

    public static void reflectionError(String text, Object cls, String calling, Object descriptor) {
        throw new KotlinReflectionInternalError(text + cls + calling + descriptor + ')');
    }

    public static void instanceError(String text, Class modelClass, Exception cause) {
        throw new RuntimeException(text + modelClass, cause);
    }
}
