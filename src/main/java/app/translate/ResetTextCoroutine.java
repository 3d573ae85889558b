/*
 * Coroutine body that shows TranslationState.displayedText in a TextView and then hides a progress
 * bar, ending a loading state on screen.
 */
package app.translate;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $textView;
    public final ProgressBar $clipboardLoader;

    public ResetTextCoroutine(TextView textView, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.$textView = textView;
        this.$clipboardLoader = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetTextCoroutine(this.$textView, this.$clipboardLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The text is set before the loader goes GONE, so the view is already filled when the spinner
     * disappears. GONE also removes the bar from layout, unlike INVISIBLE, and both steps touch
     * views, so they need the main thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$textView.setText(TranslationState.displayedText);
        this.$clipboardLoader.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
