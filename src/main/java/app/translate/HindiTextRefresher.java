package app.translate;

import android.widget.TextView;

/**
 * Refreshes a TextView from the shared displayedText; the value is read when the coroutine runs.
 */
public final class HindiTextRefresher extends S6.i_2 implements Y6.p_2 {
    public final TextView $textView;

    public HindiTextRefresher(TextView textView, Q6.d_2 continuation) {
        super(2, continuation);
        this.$textView = textView;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new HindiTextRefresher(this.$textView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HindiTextRefresher) create((i7.x_2) obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        this.$textView.setText(TranslationState.displayedText);
        return M6.w_2.a;
    }
}
