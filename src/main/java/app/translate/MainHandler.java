/*
 * A main-thread Handler that takes a finished translation and applies it to the screen that
 * created it, chosen by the kind code. The single-text screens hide their spinner, show the result
 * and save it to history, while the chat screens append a reply row and scroll to it. The activity
 * is cast per kind, so the code must match its class. Any kind outside 0 and 2 to 4, including 1,
 * takes the voice-screen path.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.TextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.VoiceChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.VoiceTranslateActivity;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import data.HistoryDatabase;
import util.AdCounter;

/**
 * Receives a screen's translation on the main thread (see translation.TranslateRunnable): message 0
 * carries the translation, which is shown and, on the translate screens, stored in the history;
 * message 1 a failure. {@code kind}: 0 camera, 2 text chat, 3 text, 4 voice chat, 5 voice.
 */
public final class MainHandler extends Handler {
    public final Activity activity;
    public final int kind;

    public MainHandler(Activity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean translated = msg.what == 0;
        // String.valueOf turns a null payload into the text "null" instead of throwing.
        String result = String.valueOf(msg.obj);
        switch (kind) {
            case 0: {
                CameraTranslateActivity screen = (CameraTranslateActivity) activity;
                // The spinner is hidden on both success and failure; on failure the target field
                // keeps its old text.
                screen.progressBar.setVisibility(View.GONE);
                if (translated) {
                    screen.targetText.setText(result);
                    // The source text is read from the field when the message arrives, not when
                    // the request was made.
                    saveToHistory(screen.getHistoryDatabase(), screen.sourceText.getText().toString(), result);
                }
                return;
            }
            case 2: {
                TextChatTranslateActivity screen = (TextChatTranslateActivity) activity;
                if (translated) {
                    screen.chatAdapter.addItem(new ListItem(result, false));
                    // Scrolls to the new last row; with three items that is position 2. A failed
                    // chat translation adds nothing and shows nothing.
                    screen.recyclerView.scrollToPosition(screen.chatAdapter.getItemCount() - 1);
                }
                return;
            }
            case 3: {
                TextTranslateActivity screen = (TextTranslateActivity) activity;
                screen.progressBar.setVisibility(View.GONE);
                if (translated) {
                    screen.targetText.setText(result);
                    saveToHistory(screen.historyDatabase, screen.sourceText.getText().toString(), result);
                }
                return;
            }
            case 4: {
                VoiceChatTranslateActivity screen = (VoiceChatTranslateActivity) activity;
                if (translated) {
                    screen.chatAdapter.addItem(new ListItem(result, false));
                    screen.recyclerView.scrollToPosition(screen.chatAdapter.getItemCount() - 1);
                }
                return;
            }
            default: {
                VoiceTranslateActivity screen = (VoiceTranslateActivity) activity;
                screen.progress.setVisibility(View.GONE);
                if (translated) {
                    screen.tv_target.setText(result);
                    saveToHistory(screen.historyDatabase, screen.et_source.getText().toString(), result);
                }
            }
        }
    }

    /** Stores a translation with the current language pair. */
    public static void saveToHistory(HistoryDatabase history, String input, String output) {
        // A null database skips saving without notice. Only the input is trimmed; the output is
        // stored as received.
        if (history != null) {
            history.saveTranslation(input.trim(), output, AdCounter.sourceLanguage, AdCounter.targetLanguage);
        }
    }
}
