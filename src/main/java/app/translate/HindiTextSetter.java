/*
 * Coroutine body that writes TranslationState.displayedText into the TextView given at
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

public final class HindiTextSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $clipboardTextView;

    public HindiTextSetter(TextView textView, Continuation continuation) {
        super(2, continuation);
        this.$clipboardTextView = textView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HindiTextSetter(this.$clipboardTextView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HindiTextSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The text is read at resume time, so the view shows whatever displayedText holds then. A
     * failure result is rethrown before the view is touched, and as a view update it needs the
     * main thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$clipboardTextView.setText(TranslationState.displayedText);
        return Unit.INSTANCE;
    }
}
