/*
 * Coroutine body that replaces one chat message in the host with the original text followed by the
 * Hindi translation held in TranslationState.translatedHindi.
 */
package app.translate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SendTranslationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isFromUser;
    /**
     * Host whose replaceMessage receives the result; $position is the index of the message to
     * replace.
     */
    public final ChatHostContext this$0;
    public final int $position;
    public final String $text;

    public SendTranslationCoroutine(boolean z, ChatHostContext aITextChatTranslateActivity, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.$isFromUser = z;
        this.this$0 = aITextChatTranslateActivity;
        this.$position = i;
        this.$text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendTranslationCoroutine(this.$isFromUser, this.this$0, this.$position, this.$text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendTranslationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * With text "hi" and translatedHindi "namaste", the new message reads "hi", a blank line,
     * "Translated Text Hindi :-", a blank line, then "namaste". It is built with $isFromUser and
     * false, and replaceMessage gets the position captured at creation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$text + "\n\nTranslated Text Hindi :-\n\n" + TranslationState.translatedHindi;
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        this.this$0.replaceMessage(this.$position, new ChatMessage(str, this.$isFromUser, false));
        return Unit.INSTANCE;
    }
}
