/*
 * Holds the four text views of one history row and wires its tap and long press to the history
 * list screen. The adapter's context must be that screen, since it is cast to
 * TextHistoryListActivity. Both handlers read the row's position when the event happens, not when
 * the row was bound.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryListActivity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the history list (ChatMessageAdapter in mode 1): a tap opens the entry, a long press
 * asks whether to delete it.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final ChatMessageAdapter adapter;
    public final TextView inputView;
    public final TextView outputView;
    public final TextView languagesView;
    public final TextView detailsView;

    public HistoryViewHolder(ChatMessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.inputView = view.findViewById(R.id.historyInput);
        this.outputView = view.findViewById(R.id.historyOutput);
        this.languagesView = view.findViewById(R.id.historyLanguages);
        this.detailsView = view.findViewById(R.id.historyDetails);
        view.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            // NO_POSITION means the row is no longer bound to an item, for example during removal,
            // so the event is dropped.
            if (position != RecyclerView.NO_POSITION) {
                ((TextHistoryListActivity) adapter.context).openEntry(position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((TextHistoryListActivity) adapter.context).confirmDelete(position);
            }
            // Returning true consumes the long press, so no click is delivered as well.
            return true;
        });
    }
}
