package M6;

import kotlin.ResultKt;

/** Kotlin's ResultKt under the name R8 gave it: {@code d} is {@code throwOnFailure}. */
public final class a_2 {
    private a_2() {
    }

    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
