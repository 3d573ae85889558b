package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextDetailsActivity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

import org.json.JSONException;

import translation.TranslateRunnable;

/**
 * Translates the text of one grammar page into Chinese and Hindi through the translation service
 * (off the main thread), then shows them in the page's Chinese and Hindi fields and hides its
 * spinner. When the service fails the fields stay empty.
 */
public final class LoadTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextDetailsActivity activity;
    public final TextView inputText;
    public final TextView chineseText;
    public final TextView hindiText;
    public final ProgressBar progressBar;
    /**
     * Resume state: 0 on first entry, 1 once the translation has been handed to the IO dispatcher.
     */
    public int label;

    public LoadTextCoroutine(TextDetailsActivity activity, TextView inputText, TextView chineseText, TextView hindiText,
            ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.inputText = inputText;
        this.chineseText = chineseText;
        this.hindiText = hindiText;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTextCoroutine(activity, inputText, chineseText, hindiText, progressBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTextCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object result = obj;
        if (label == 0) {
            // Read on the calling thread, before the work moves off it.
            String text = inputText.getText().toString();
            // Set before the call, so that a resume with the result skips this block and takes it
            // from obj.
            label = 1;
            result = InterruptibleKt.runInterruptible(Dispatchers.getIO(), () -> intoChineseAndHindi(text), this);
            // Suspended: the rest runs when the IO work resumes this coroutine, with the result in
            // obj.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        String[] translations = (String[]) result;
        // Null means the service failed. The fields keep their text but the spinner is still
        // hidden.
        if (translations != null) {
            chineseText.setText(translations[0]);
            hindiText.setText(translations[1]);
        }
        // Hidden on success and on failure alike.
        progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * The English texts' Chinese translations followed by their Hindi ones, or null when the service
     * fails. It blocks: call it off the main thread.
     */
    public static String[] intoChineseAndHindi(String... texts) {
        // Layout: first all Chinese, then all Hindi. For two texts: [zh0, zh1, hi0, hi1]. One text
        // gives [zh, hi].
        String[] translations = new String[texts.length * 2];
        try {
            for (int i = 0; i < texts.length; i++) {
                translations[i] = TranslateRunnable.translate(texts[i], "en", "zh-CN");
                translations[texts.length + i] = TranslateRunnable.translate(texts[i], "en", "hi");
            }
        } catch (IOException | JSONException e) {
            // A partial array is dropped. Other exceptions are not caught here and reach the
            // caller.
            return null;
        }
        return translations;
    }
}
