package g7;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under the name R8 gave it: {@code b} is {@code trimIndent}. */
public final class h_2 {
    private h_2() {
    }

    public static String b(String text) {
        return StringsKt.trimIndent(text);
    }
}
