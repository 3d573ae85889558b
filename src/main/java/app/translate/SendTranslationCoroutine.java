package app.translate;

import all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateActivity;

/**
 * Replaces the message at the given position with the original text followed by the current shared
 * Hindi translation.
 */
public final class SendTranslationCoroutine extends S6.i_2 implements Y6.p_2 {
    public final boolean $isFromUser;
    public final ChatHostContext this$0;
    public final int $position;
    public final String $text;

    public SendTranslationCoroutine(boolean z, ChatHostContext aITextChatTranslateActivity, int i, String str, Q6.d_2 continuation) {
        super(2, continuation);
        this.$isFromUser = z;
        this.this$0 = aITextChatTranslateActivity;
        this.$position = i;
        this.$text = str;
    }

    @Override
    public final Q6.d_2 create(Object obj, Q6.d_2 continuation) {
        return new SendTranslationCoroutine(this.$isFromUser, this.this$0, this.$position, this.$text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendTranslationCoroutine) create((i7.x_2) obj, (Q6.d_2) obj2)).invokeSuspend(M6.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M6.a_2.d(obj);
        // translatedHindi is read when the body runs, so it must already hold the result for this
        // text.
        String str = this.$text + "\n\nTranslated Text Hindi :-\n\n" + TranslationState.translatedHindi;
        Z6.h_2.d("toString(...)", str);
        // The replacement is never in the loading state, so the adapter shows its text rather than
        // the spinner.
        this.this$0.replaceMessage(this.$position, new ChatMessage(str, this.$isFromUser, false));
        return M6.w_2.a;
    }
}
