/*
 * Coroutine body that joins the given original text with TranslationState.translatedHindi under a
 * label and stores the result in TranslationState.chineseTranslation.
 */
package app.translate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ChineseTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $originalClipboard;

    public ChineseTextCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$originalClipboard = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChineseTextCoroutine(this.$originalClipboard, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChineseTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * With original "hi" and translatedHindi "hola", chineseTranslation becomes "hi", two
     * newlines, the label, two newlines, then "hola". A failure result passed in is rethrown by
     * throwOnFailure before anything is written.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$originalClipboard + "\n\nTranslated Text Chinese :-\n\n" + TranslationState.translatedHindi;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        TranslationState.chineseTranslation = str;
        return Unit.INSTANCE;
    }
}
