package app.translate;

import android.widget.TextView;

/**
 * Coroutine body that copies the shared displayedText into the given TextView; it reads the value
 * when it runs, not when created.
 */
public final class HindiTextUpdater extends S6.i_2 implements Y6.p_2 {
    public final TextView $textView;

    public HindiTextUpdater(TextView textView, Q6.d_2 continuation) {
        super(2, continuation);
        this.$textView = textView;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new HindiTextUpdater(this.$textView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver argument is ignored; each invocation builds a fresh instance bound to the
        // same TextView.
        return ((HindiTextUpdater) create((i7.x_2) obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        this.$textView.setText(TranslationState.displayedText);
        return M6.w_2.a;
    }
}
