package app.translate;

/**
 * Stores the original text plus the shared translatedHindi into chineseTranslation under a Chinese
 * heading.
 */
public final class ChineseTextCoroutine extends S6.i_2 implements Y6.p_2 {
    public final String $originalClipboard;

    public ChineseTextCoroutine(String str, Q6.d_2 continuation) {
        super(2, continuation);
        this.$originalClipboard = str;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new ChineseTextCoroutine(this.$originalClipboard, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChineseTextCoroutine) create((i7.x_2) obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        // The appended result comes from translatedHindi, so it must be set before this runs.
        String str = this.$originalClipboard + "\n\nTranslated Text Chinese :-\n\n" + TranslationState.translatedHindi;
        Z6.h_2.e("<set-?>", str);
        TranslationState.chineseTranslation = str;
        return M6.w_2.a;
    }
}
