package app.translate;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the shared displayedText and then hides the loader; both views must belong to the same
 * screen.
 */
public final class ResetTextCoroutine extends S6.i_2 implements Y6.p_2 {
    public final TextView $textView;
    public final ProgressBar $clipboardLoader;

    public ResetTextCoroutine(TextView textView, ProgressBar progressBar, Q6.d_2 continuation) {
        super(2, continuation);
        this.$textView = textView;
        this.$clipboardLoader = progressBar;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new ResetTextCoroutine(this.$textView, this.$clipboardLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetTextCoroutine) create((i7.x_2) obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        this.$textView.setText(TranslationState.displayedText);
        // 8 is View.GONE, so the loader frees its space once the text is in place.
        this.$clipboardLoader.setVisibility(8);
        return M6.w_2.a;
    }
}
