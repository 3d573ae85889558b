/*
 * Looks up the sent-message row's three child views once, when the holder is made, so binding can
 * set the text and toggle the waiting indicator without searching again.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** A row of item_sent_text: the bubble, its text and its waiting indicator. */
public final class SentTextHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView messageText;
    public final View loadingView;

    public SentTextHolder(View view) {
        super(view);
        // All three ids must be in the inflated layout, because findViewById returns null for an
        // id it cannot find.
        container = view.findViewById(R.id.message_container);
        messageText = view.findViewById(R.id.message_text);
        loadingView = view.findViewById(R.id.message_loading);
    }
}
