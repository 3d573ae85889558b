package app.translate;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/** The AI voice chat's name for TranslateTask: translates one of its rows into Hindi. */
public final class TranslateCoroutine extends TranslateTask {
    /**
     * Passes every argument on unchanged; all the steps are TranslateTask's.
     */
    public TranslateCoroutine(ChatHostContext host, Ref.ObjectRef encodedText, int index, boolean isUser, String text, Continuation continuation) {
        super(host, encodedText, index, isUser, text, continuation);
    }
}
