/*
 * Routes a back press by the screen code fixed at construction. Code 7 opens the home screen's
 * exit dialog and keeps the screen open. Every other code finishes the activity and then, for
 * codes that have a case, calls that screen's own ad-counter method. The activity is held as
 * Object and cast per code, so the code must match the activity's real class or the cast throws.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.AIVoiceChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.LearnAlphabetActivity;
import all.language.translator.hub.chinesetohinditranslator.LearnSentenceActivity;
import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import all.language.translator.hub.chinesetohinditranslator.SubcategoryActivity;
import all.language.translator.hub.chinesetohinditranslator.TextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.TextDetailsActivity;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryActivity;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryListActivity;
import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.VoiceChatTranslateActivity;
import android.app.Activity;
import androidx.activity.OnBackPressedCallback;

/**
 * The screens' back-press callback; {@code screen} follows the alphabetical order of the
 * activities: 1 AI text chat, 2 AI voice chat, 3 camera, 5 alphabet, 6 sentences, 7 home (exit
 * dialog), 8 privacy policy, 9 subcategories, 10 text chat, 11 text details, 12 history entry,
 * 13 history list, 14 text, 15 voice chat. The home screen asks before leaving; the privacy
 * screen closes; every other screen closes and counts the press for its ads.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object activity;
    public final int screen;

    public BackPressCallback(Object activity, int screen) {
        // Enabled from the start, so it takes over back presses as soon as it is added to a
        // dispatcher.
        super(true);
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void handleOnBackPressed() {
        // Returns before finish() so the home screen stays open until the user confirms in the
        // dialog.
        if (screen == 7) {
            MainActivity.showExitDialog((MainActivity) activity);
            return;
        }
        ((Activity) activity).finish();
        // finish() only asks the activity to close and this method carries on, so the counter call
        // below still runs on the finishing activity. Each case casts to its own screen class, and
        // the counter method's name differs between screens.
        switch (screen) {
            case 1:
                ((AITextChatTranslateActivity) activity).handleAdCounter();
                return;
            case 2:
                ((AIVoiceChatTranslateActivity) activity).handleAdCount();
                return;
            case 3:
                ((CameraTranslateActivity) activity).updateAdCounter();
                return;
            case 5:
                ((LearnAlphabetActivity) activity).updateAdCounter();
                return;
            case 6:
                ((LearnSentenceActivity) activity).updateAdCounter();
                return;
            case 9:
                ((SubcategoryActivity) activity).handleAdCounter();
                return;
            case 10:
                ((TextChatTranslateActivity) activity).handleAdCounter();
                return;
            case 11:
                ((TextDetailsActivity) activity).handleAdCounter();
                return;
            case 12:
                ((TextHistoryActivity) activity).handleAdCounter();
                return;
            case 13:
                ((TextHistoryListActivity) activity).handleAdCounter();
                return;
            case 14:
                ((TextTranslateActivity) activity).handleAdCounter();
                return;
            case 15:
                ((VoiceChatTranslateActivity) activity).handleAdCounter();
                return;
            // Codes without a case, such as 4 and 8, end here after finish() with no counter
            // update.
            default:
        }
    }
}
