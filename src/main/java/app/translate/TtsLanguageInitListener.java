package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import java.util.Locale;

/**
 * Shows a speak card of the text screen only when its engine can speak the locale: mode 0 the
 * source card (source engine), mode 1 the target card (target engine); a failed engine hides it.
 */
public final class TtsLanguageInitListener implements TextToSpeech.OnInitListener {
    public final TextTranslateActivity activity;
    public final Locale locale;
    public final int mode;

    public TtsLanguageInitListener(TextTranslateActivity activity, Locale locale, int mode) {
        this.activity = activity;
        this.locale = locale;
        this.mode = mode;
    }

    @Override
    public void onInit(int status) {
        // Mode 0 is the source side and any other mode the target side, the reverse of
        // TextSpeakInitListener.
        boolean source = mode == 0;
        View card = source ? activity.sourceSpeakCard : activity.targetSpeakCard;
        TextToSpeech textToSpeech = source ? activity.sourceTts : activity.targetTts;
        // isLanguageAvailable gives LANG_AVAILABLE (0) or higher when the language can be spoken
        // and negatives otherwise; the status is checked first so a failed engine is never
        // queried.
        boolean available = status == TextToSpeech.SUCCESS
                && textToSpeech.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE;
        card.setVisibility(available ? View.VISIBLE : View.GONE);
    }
}
