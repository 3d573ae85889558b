package N6;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under the name R8 gave it: {@code e} is {@code arrayListOf}. */
public final class l_2 {
    private l_2() {
    }

    @SuppressWarnings("rawtypes")
    public static ArrayList e(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
