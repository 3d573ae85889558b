/*
 * Runs as a suspend lambda with three states kept in label. State 0 reads the encoded text and
 * runs the fetch on the IO dispatcher. State 1 stores the result in a shared static field, then
 * runs SendTranslationCoroutine on the main dispatcher. Any exception in either step other than
 * cancellation replaces the row at $index with a message holding the untranslated text. create
 * always builds a plain TranslateTask with the same captured values.
 */
package app.translate;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import translation.TranslateRunnable;

/**
 * Translates a chat row into Hindi: the URL-encoded text goes to the translation service off the
 * main thread, the result is kept in TranslationState.translatedHindi and SendTranslationCoroutine
 * shows it under the row's text on the main thread. On a failure the row gets its text back.
 */
public class TranslateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatHostContext this$0;
    public final Ref.ObjectRef $encodedText;
    public final int $index;
    public final boolean $isUser;
    public final String $text;
    /**
     * 0 before the fetch, 1 after it and 2 after the main-thread step; each resume falls through
     * to the block for its state.
     */
    public int label;

    public TranslateTask(ChatHostContext host, Ref.ObjectRef encodedText, int index, boolean isUser, String text, Continuation continuation) {
        super(2, continuation);
        this.this$0 = host;
        this.$encodedText = encodedText;
        this.$index = index;
        this.$isUser = isUser;
        this.$text = text;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranslateTask(this.this$0, this.$encodedText, this.$index, this.$isUser, this.$text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TranslateTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            ResultKt.throwOnFailure(result);
            if (this.label == 0) {
                // The text is read from the shared reference when the fetch starts, not when the
                // task was made.
                String encoded = (String) this.$encodedText.element;
                this.label = 1;
                // fetch runs on an IO thread; its String comes back here directly, or later as
                // result when invokeSuspend resumes.
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> fetch(encoded), this);
                if (result == suspended) {
                    return suspended;
                }
            }
            // Reached with label 1 both right after a fetch that did not suspend and on resumption
            // after one that did. With label 2, both blocks are skipped and the task finishes.
            if (this.label == 1) {
                // The translation is written before switching to the main thread, so it is set by
                // the time SendTranslationCoroutine runs.
                TranslationState.translatedHindi = (String) result;
                this.label = 2;
                result = BuildersKt.withContext(Dispatchers.getMain(),
                        new SendTranslationCoroutine(this.$isUser, this.this$0, this.$index, this.$text, null), this);
                if (result == suspended) {
                    return suspended;
                }
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // Puts the original text and isUser flag back at the same index, so a failed
            // translation leaves the row showing its source text.
            this.this$0.replaceMessage(this.$index, new ChatMessage(this.$text, this.$isUser, false));
        }
        return Unit.INSTANCE;
    }

    private static String fetch(String encodedText) {
        try {
            // Requests translation from an automatically detected language ("auto") into Hindi
            // ("hi").
            return TranslateRunnable.fetch(encodedText, "auto", "hi");
        } catch (Exception e) {
            // Checked exceptions are wrapped so the lambda can throw them; they reach
            // invokeSuspend's catch and restore the row.
            throw new IllegalStateException(e);
        }
    }
}
