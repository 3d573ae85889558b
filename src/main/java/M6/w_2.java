package M6;

import kotlin.Unit;

/** Kotlin's {@link Unit} under the name R8 gave it: {@code a} is {@code Unit.INSTANCE}. */
public final class w_2 {
    public static final Unit a = Unit.INSTANCE;

    private w_2() {
    }
}
