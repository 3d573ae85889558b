package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' {@code launch} and {@code CoroutineScope(context)} as the decompiled callers
 * name them: {@code launch(scope, context, start, block, mask)} is the compiled
 * {@code launch$default}, where a null context or start means the default.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * defaultsMask is not read; only a null argument selects the default, EmptyCoroutineContext or
     * CoroutineStart.DEFAULT.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    /**
     * A new scope each call; a context without a Job gets one, so the scope can be cancelled as a
     * whole.
     */
    public static CoroutineScope scope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
