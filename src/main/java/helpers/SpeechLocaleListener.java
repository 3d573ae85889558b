/*
 * Applies a locale to the camera screen's shared tts engine from inside the engine's init
 * callback, so setLanguage is only attempted once that engine has finished starting.
 */
package helpers;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import android.speech.tts.TextToSpeech;
import java.util.Locale;

/** Sets the language of the camera screen's new engine (variant 0) once it is ready. */
public final class SpeechLocaleListener implements TextToSpeech.OnInitListener {
    public final CameraTranslateActivity activity;
    public final Locale locale;
    public final int variant;

    public SpeechLocaleListener(CameraTranslateActivity activity, Locale locale, int variant) {
        this.activity = activity;
        this.locale = locale;
        this.variant = variant;
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS leaves the engine untouched; the result code of
        // setLanguage is not read here, so an unsupported locale produces no error from this
        // listener.
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(locale);
        }
    }
}
