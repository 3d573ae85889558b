package app.translate;

import android.widget.TextView;

/**
 * Writes the shared displayedText into the clipboard text view; the value is read at run time, not
 * at creation.
 */
public final class HindiTextSetter extends S6.i_2 implements Y6.p_2 {
    public final TextView $clipboardTextView;

    public HindiTextSetter(TextView textView, Q6.d_2 continuation) {
        super(2, continuation);
        this.$clipboardTextView = textView;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new HindiTextSetter(this.$clipboardTextView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HindiTextSetter) create((i7.x_2) obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        this.$clipboardTextView.setText(TranslationState.displayedText);
        return M6.w_2.a;
    }
}
