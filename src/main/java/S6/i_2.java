package S6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's {@link SuspendLambda} under the name R8 gave it. Its subclasses create their next
 * instance through {@link #create(Object, Q6.d_2)}; the runtime's own {@code create} hands on to it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class i_2 extends SuspendLambda implements Q6.d_2 {
    public i_2(int arity, Q6.d_2 completion) {
        super(arity, completion);
    }

    public abstract Q6.d_2 create(Object value, Q6.d_2 completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, Q6.d_2.of(completion));
    }
}
