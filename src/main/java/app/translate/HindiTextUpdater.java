/*
 * Coroutine body that sets the captured TextView's text to TranslationState.displayedText.
 */
package app.translate;

import android.widget.TextView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HindiTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $textView;

    public HindiTextUpdater(TextView textView, Continuation continuation) {
        super(2, continuation);
        this.$textView = textView;
    }

    /**
     * Copies the captured view into a fresh instance bound to the given continuation; invoke then
     * runs that instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HindiTextUpdater(this.$textView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HindiTextUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Throws a failure result before touching the view; otherwise it shows displayedText as it
     * stands at that moment, and it must be dispatched on the main thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$textView.setText(TranslationState.displayedText);
        return Unit.INSTANCE;
    }
}
