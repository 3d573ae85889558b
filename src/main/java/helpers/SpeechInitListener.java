package helpers;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import android.speech.tts.TextToSpeech;
import java.util.Locale;
import util.AdCounter;

/**
 * Speaks the camera screen's translation (variant 0) once its new engine is ready, in the target
 * language, when that language can be spoken.
 */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final CameraTranslateActivity activity;
    public final int variant;

    public SpeechInitListener(CameraTranslateActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onInit(int status) {
        // On any init failure the screen stays silent, and setLanguage is never tried on an engine
        // that did not start.
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        int result = activity.tts.setLanguage(new Locale(AdCounter.targetLocaleTag));
        // Speaks only when the target language has voice data and is supported. QUEUE_FLUSH drops
        // anything still queued, so only this text is heard.
        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
            activity.tts.speak(activity.targetText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
