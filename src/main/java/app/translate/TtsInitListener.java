/*
 * Speaks the text currently shown on the text-history screen once a TextToSpeech engine finishes
 * starting. Mode 0 uses tts1 with AdCounter's target locale tag and reads targettext; any other
 * mode uses tts with the source tag and reads sourcetext. If the engine can't use the language, a
 * short Snackbar on the given view says so instead. handleAdCounter runs after either outcome, but
 * not when start-up fails.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryActivity;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
  public final int mode;
  public final TextHistoryActivity activity;
  /**
   * The anchor view for the Snackbar shown when the language is unavailable.
   */
  public final View view;

  public TtsInitListener(TextHistoryActivity textHistoryActivity, android.view.View view, int i) {
    this.mode = i;
    this.activity = textHistoryActivity;
    this.view = view;
  }

  @Override
  public final void onInit(int status) {
    android.view.View view = this.view;
    TextHistoryActivity activity = this.activity;
    switch (mode) {
      case 0: {
        TextToSpeech textToSpeech;
        if (status == 0) {
          textToSpeech = activity.tts1;
          if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tts1");
            throw null;
          }
          // The tag from AdCounter is passed to Locale as its language; setLanguage returns -1
          // (missing data) or -2 (not supported) when the engine cannot use it.
          final int language = textToSpeech.setLanguage(new Locale(AdCounter.targetLocaleTag));
          if (language == -2 || language == -1) {
            Snackbar.make(view, activity.getString(R.string.lang_not_available), Snackbar.LENGTH_SHORT).show();
            activity.handleAdCounter();
          } else {
            TextView textView = activity.targettext;
            if (textView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("targettext");
              throw null;
            }
            // The text is read when the engine becomes ready, so it is whatever targettext shows
            // at that moment.
            final String targetText = textView.getText().toString();
            textToSpeech = activity.tts1;
            if (textToSpeech == null) {
              Intrinsics.throwUninitializedPropertyAccessException("tts1");
              throw null;
            }
            // Queue mode 0 is QUEUE_FLUSH, so any speech already playing on this engine is
            // dropped.
            textToSpeech.speak(targetText, 0, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
            activity.handleAdCounter();
          }
        } else {
          final int initialIndex = TextHistoryActivity.INITIAL_INDEX;
          // A failed start-up is only logged; no message appears and the ad counter is left alone.
          Log.e("TTS", "Initialization Failed!");
        }
        return;
      }
      default: {
        TextToSpeech textToSpeech;
        if (status == 0) {
          textToSpeech = activity.tts;
          if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tts");
            throw null;
          }
          // The source side mirrors the target branch, using tts, sourceLocaleTag and sourcetext.
          final int language = textToSpeech.setLanguage(new Locale(AdCounter.sourceLocaleTag));
          if (language == -2 || language == -1) {
            Snackbar.make(view, activity.getString(R.string.lang_not_available), Snackbar.LENGTH_SHORT).show();
            activity.handleAdCounter();
          } else {
            TextView textView = activity.sourcetext;
            if (textView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("sourcetext");
              throw null;
            }
            final String sourceText = textView.getText().toString();
            textToSpeech = activity.tts;
            if (textToSpeech == null) {
              Intrinsics.throwUninitializedPropertyAccessException("tts");
              throw null;
            }
            textToSpeech.speak(sourceText, 0, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
            activity.handleAdCounter();
          }
        } else {
          final int initialIndex = TextHistoryActivity.INITIAL_INDEX;
          Log.e("TTS", "Initialization Failed!");
        }
        return;
      }
    }
  }
}
