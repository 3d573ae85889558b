/*
 * Runs when one of the text-history screen's TextToSpeech engines finishes starting, and shows or
 * hides the matching speak button. Mode 0 checks the source engine tts and toggles
 * cardsourcespeak; any other mode checks tts1 and toggles cardtargetspeak. The button is shown
 * only when start-up succeeded and the engine reports the given locale as available at some level.
 * The engine field must already be assigned when onInit fires.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextHistoryActivity;

import android.speech.tts.TextToSpeech;
import android.view.View;


import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAvailabilityListener implements TextToSpeech.OnInitListener {
  public final int mode;
  public final TextHistoryActivity activity;
  /**
   * The language tested against the engine, fixed at construction.
   */
  public final Locale locale;

  public LanguageAvailabilityListener(TextHistoryActivity textHistoryActivity, Locale locale, int i) {
    this.mode = i;
    this.activity = textHistoryActivity;
    this.locale = locale;
  }

  @Override
  public final void onInit(int status) {
    TextHistoryActivity activity;
    android.view.View cardtargetspeak;
    int visibility;
    switch (mode) {
      case 0:
        activity = this.activity;
        // Status 0 is TextToSpeech.SUCCESS; any other status hides the button without asking about
        // the language.
        if (status == 0) {
          TextToSpeech textToSpeech = activity.tts;
          if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tts");
            throw null;
          }
          // 0, LANG_AVAILABLE, and country- or variant-level availability (1 or 2) show the
          // button; a missing or unsupported language (negative) hides it.
          if (textToSpeech.isLanguageAvailable(locale) >= 0) {
            android.view.View cardSourceSpeak = activity.cardsourcespeak;
            if (cardSourceSpeak == null) {
              Intrinsics.throwUninitializedPropertyAccessException("cardsourcespeak");
              throw null;
            }
            // 0 is View.VISIBLE.
            visibility = 0;
            cardSourceSpeak.setVisibility(visibility);
            return;
          } else {
            android.view.View cardSourceSpeak = activity.cardsourcespeak;
            if (cardSourceSpeak == null) {
              Intrinsics.throwUninitializedPropertyAccessException("cardsourcespeak");
              throw null;
            }
            // 8 is View.GONE, so the hidden button also stops taking layout space.
            visibility = 8;
            cardSourceSpeak.setVisibility(visibility);
            return;
          }
        } else {
          android.view.View cardSourceSpeak = activity.cardsourcespeak;
          if (cardSourceSpeak == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardsourcespeak");
            throw null;
          }
          // A failed start-up hides the button the same way an unavailable language does.
          visibility = 8;
          cardSourceSpeak.setVisibility(visibility);
          return;
        }

      default:
        activity = this.activity;
        // The target side follows the same rules as mode 0, but uses tts1.
        if (status == 0) {
          TextToSpeech textToSpeech = activity.tts1;
          if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tts1");
            throw null;
          }
          // For example, LANG_COUNTRY_AVAILABLE (1) shows the target button and LANG_NOT_SUPPORTED
          // (-2) hides it.
          if (textToSpeech.isLanguageAvailable(locale) >= 0) {
            cardtargetspeak = activity.cardtargetspeak;
            if (cardtargetspeak == null) {
              Intrinsics.throwUninitializedPropertyAccessException("cardtargetspeak");
              throw null;
            }
            visibility = 0;
            cardtargetspeak.setVisibility(visibility);
            return;
          } else {
            cardtargetspeak = activity.cardtargetspeak;
            if (cardtargetspeak == null) {
              Intrinsics.throwUninitializedPropertyAccessException("cardtargetspeak");
              throw null;
            }
            visibility = 8;
            cardtargetspeak.setVisibility(visibility);
            return;
          }
        } else {
          cardtargetspeak = activity.cardtargetspeak;
          if (cardtargetspeak == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardtargetspeak");
            throw null;
          }
          visibility = 8;
          cardtargetspeak.setVisibility(visibility);
          return;
        }
    }
  }
}
