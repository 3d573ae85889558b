package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;
import java.util.Locale;
import util.AdCounter;

/**
 * The text screen's speak buttons: once the engine is ready, mode 1 speaks the source text with
 * the source engine and mode 0 the translation with the target engine, each in its language;
 * a language the engine lacks is reported on the tapped card instead.
 */
public final class TextSpeakInitListener implements TextToSpeech.OnInitListener {
    public final TextTranslateActivity activity;
    public final int mode;

    public TextSpeakInitListener(TextTranslateActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onInit(int status) {
        // Without a ready engine nothing is spoken and the ad counter is not advanced.
        if (status != TextToSpeech.SUCCESS) {
            Log.e("TTS", "Initialization Failed!");
            return;
        }
        // Mode 1 picks the source engine, text and card; any other value picks the target ones.
        boolean source = mode == 1;
        TextToSpeech textToSpeech = source ? activity.sourceTts : activity.targetTts;
        TextView textView = source ? activity.sourceText : activity.targetText;
        View card = source ? activity.sourceSpeakCard : activity.targetSpeakCard;
        // The locale tag is read from AdCounter's statics on every init, so the current language
        // choice is used.
        int language = textToSpeech.setLanguage(new Locale(source ? AdCounter.sourceLocaleTag : AdCounter.targetLocaleTag));
        if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
            Snackbar.make(card, activity.getString(R.string.lang_not_available), Snackbar.LENGTH_SHORT).show();
        } else {
            // QUEUE_FLUSH drops whatever is still being spoken, so a repeated tap restarts instead
            // of queueing.
            textToSpeech.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null,
                    "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
        }
        // Counts toward ads whether or not the language was available.
        activity.handleAdCounter();
    }
}
