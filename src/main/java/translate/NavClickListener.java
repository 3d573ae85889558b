/*
 * Click handler for the alphabet screen's arrows: direction 0 steps currentIndex back and any
 * other value steps it forward. showCurrentPage is called only when the index actually moved.
 */
package translate;

import all.language.translator.hub.chinesetohinditranslator.LearnAlphabetActivity;

import android.view.View;

/** The alphabet screen's previous (0) and next (1) buttons; the index stays inside the list. */
public final class NavClickListener implements View.OnClickListener {
    public final LearnAlphabetActivity activity;
    public final int direction;

    public NavClickListener(LearnAlphabetActivity activity, int direction) {
        this.activity = activity;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        if (direction == 0) {
            if (activity.currentIndex > 0) {
                activity.currentIndex--;
                activity.showCurrentPage();
            }
        } else if (activity.currentIndex < activity.items.size() - 1) {
            activity.currentIndex++;
            activity.showCurrentPage();
        }
    }
}
