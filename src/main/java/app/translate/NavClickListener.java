/*
 * Moves the text details screen one entry back or forward and redraws it. showCurrentText is
 * called only when the index actually changed.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextDetailsActivity;

import android.view.View;

/**
 * The text details screen's previous (0) and next (1) buttons over GrammarData.texts; the index
 * stays inside the list.
 */
public final class NavClickListener implements View.OnClickListener {
    public final TextDetailsActivity activity;
    public final int direction;

    public NavClickListener(TextDetailsActivity activity, int direction) {
        this.activity = activity;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        // Any direction other than 0 counts as next. With 3 texts, index 2 cannot grow because 2
        // is not below 3 - 1 = 2. With an empty list, size() - 1 is -1, so next never moves.
        if (direction == 0) {
            if (activity.currentIndex > 0) {
                activity.currentIndex--;
                activity.showCurrentText();
            }
        } else if (activity.currentIndex < GrammarData.texts.size() - 1) {
            activity.currentIndex++;
            activity.showCurrentText();
        }
    }
}
