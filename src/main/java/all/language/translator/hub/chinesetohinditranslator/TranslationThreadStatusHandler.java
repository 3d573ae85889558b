package all.language.translator.hub.chinesetohinditranslator;

import android.view.View;
import app.translate.MainHandler;

/**
 * Shows a translation that reached the image screen: the progress bar goes, the result is shown
 * and stored in the history with the recognised or typed source text.
 */
public final class TranslationThreadStatusHandler {
    public final ImageTranslateActivity activity;

    public TranslationThreadStatusHandler(ImageTranslateActivity activity) {
        this.activity = activity;
    }

    public void handleStatus(String translation) {
        // The progress bar may be absent, so it is hidden only when present.
        if (activity.getProgressBar() != null) {
            activity.getProgressBar().setVisibility(View.GONE);
        }
        // This touches views, so it must run on the main thread.
        activity.targetText.setText(translation);
        // The source text is read from the field as it stands now and saved together with the
        // translation.
        MainHandler.saveToHistory(activity.historyDatabase, activity.sourceText.getText().toString(), translation);
    }
}
