/*
 * Kotlin coroutine body, written as a SuspendLambda state machine, that translates the current
 * alphabet card. invoke builds a fresh copy bound to the new continuation and runs it.
 * invokeSuspend reads the word and the displayed sentence, runs
 * LoadTextCoroutine.intoChineseAndHindi on the IO dispatcher, then writes the returned strings
 * into the outputs and hides the spinner.
 */
package translate;

import all.language.translator.hub.chinesetohinditranslator.LearnAlphabetActivity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.translate.AlphabetEntry;
import app.translate.LoadTextCoroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

/**
 * Translates one alphabet card through the translation service (off the main thread): under
 * "Chinese" output1 gets the word and output2 the card's sentence ("A for Apple"), under "Hindi"
 * output3 and output4 the same; then the spinner hides. When the service fails the outputs stay
 * empty.
 */
public final class AlphabetTranslationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LearnAlphabetActivity activity;
    public final AlphabetEntry entry;
    public final TextView output1;
    public final TextView translatedText;
    public final TextView output2;
    public final TextView output3;
    public final TextView output4;
    public final ProgressBar progressBar;
    /**
     * Resume point of the state machine: 0 before the IO call, 1 once that call has been started.
     */
    public int label;

    public AlphabetTranslationTask(LearnAlphabetActivity activity, AlphabetEntry entry, TextView output1,
            TextView translatedText, TextView output2, TextView output3, TextView output4, ProgressBar progressBar,
            Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.entry = entry;
        this.output1 = output1;
        this.translatedText = translatedText;
        this.output2 = output2;
        this.output3 = output3;
        this.output4 = output4;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlphabetTranslationTask(activity, entry, output1, translatedText, output2, output3, output4,
                progressBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlphabetTranslationTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resumption is rethrown here. An exception from the IO block
        // therefore ends the coroutine before the spinner is hidden.
        ResultKt.throwOnFailure(obj);
        Object result = obj;
        if (label == 0) {
            String word = entry.word;
            // The sentence is read from the view before the dispatcher switch, because Android
            // views may only be touched on their own thread.
            String sentence = translatedText.getText().toString();
            // label is set before the call so that, when the coroutine resumes after suspending,
            // it skips straight to handling the result.
            label = 1;
            result = InterruptibleKt.runInterruptible(Dispatchers.getIO(),
                    () -> LoadTextCoroutine.intoChineseAndHindi(word, sentence), this);
            // COROUTINE_SUSPENDED means the IO work is still running; this continuation will call
            // invokeSuspend again with the array.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // Fixed order: indexes 0 and 1 are the Chinese word and sentence, 2 and 3 the Hindi ones.
        // A null array leaves all four outputs as they were.
        String[] translations = (String[]) result;
        if (translations != null) {
            output1.setText(translations[0]);
            output2.setText(translations[1]);
            output3.setText(translations[2]);
            output4.setText(translations[3]);
        }
        // The spinner hides whether or not a translation came back.
        progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
