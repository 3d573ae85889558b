package Z6;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link kotlin.jvm.internal.Intrinsics} under the name R8 gave it, with its members' short names;
 * each hands on to the real method. The callers pass the name first and the value second.
 */
public final class h_2 {
    private h_2() {
    }

    /** checkNotNull */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void e(String parameter, Object value) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    /** compare */
    public static int f(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void j(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
