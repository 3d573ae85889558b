package Y6;

import kotlin.jvm.functions.Function2;

/** Kotlin's {@link Function2} under the name R8 gave it. */
public interface p_2 extends Function2<Object, Object, Object> {
}
