package Q6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's {@link Continuation} under the name R8 gave it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface d_2 extends Continuation<Object> {

    /** The given continuation as this type: itself when it is one, else a view that hands on to it. */
    static d_2 of(Continuation continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new d_2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
