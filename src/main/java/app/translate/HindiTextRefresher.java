/*
 * Coroutine body that copies TranslationState.displayedText into the TextView captured at
 * construction.
 */
package app.translate;

import android.widget.TextView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HindiTextRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $textView;

    public HindiTextRefresher(TextView textView, Continuation continuation) {
        super(2, continuation);
        this.$textView = textView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HindiTextRefresher(this.$textView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HindiTextRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * displayedText is read when the coroutine runs, not when it is created, so writes made
     * between launch and execution are shown. As it touches a view, it must run on the main
     * thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$textView.setText(TranslationState.displayedText);
        return Unit.INSTANCE;
    }
}
