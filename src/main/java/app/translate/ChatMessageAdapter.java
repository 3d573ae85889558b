/*
 * Adapts one ArrayList to a RecyclerView in two modes fixed by the constructor. Mode 0 shows
 * ChatMessage items as received, sent or banner rows, and mode 1 shows HistoryItem rows for
 * TextHistoryListActivity. getItemViewType gives each chat item a type and onCreateViewHolder
 * inflates the layout for it, while onBindViewHolder fills the holder by its runtime class, so all
 * three must agree on the numbers 0, 1 and 2. Banner rows post their loading to the holder's
 * handler, and onViewRecycled drops those pending posts.
 */
package app.translate;

import androidx.recyclerview.widget.RecyclerView;
import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryListActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Raw-typed adapter: list items and holders are cast per mode, so a HistoryItem in a mode 0 list,
 * or the reverse, fails with ClassCastException on bind.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter {
    // 0 shows chat messages, 1 shows translation history entries
    public final int mode;
    /**
     * Used for inflation; in mode 1 it must be a TextHistoryListActivity because
     * onCreateViewHolder casts it.
     */
    public AppCompatActivity context;
    /**
     * Backs both modes and sets getItemCount; the positions passed to the callbacks index straight
     * into it.
     */
    public ArrayList messages;
    public AppCompatActivity hostActivity;

    /**
     * Mode 1 sets no other field, so context and messages must be assigned before the adapter is
     * attached, since getItemCount and onCreateViewHolder read them.
     */
    public ChatMessageAdapter() {
        super();
        this.mode = 1;
    }

    /**
     * Mode 0: the list is checked for null and kept by reference, so later changes to it show once
     * the adapter is notified.
     */
    public ChatMessageAdapter(AppCompatActivity appCompatActivity, ArrayList arrayList, ChatHostContext context2) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(arrayList, "mMessages");
        this.context = appCompatActivity;
        this.messages = arrayList;
        // This cast fails at construction if the host context is not also an AppCompatActivity.
        this.hostActivity = (AppCompatActivity) context2;
    }

    /**
     * Example: a message with loading true returns 2 whatever fromUser is; with loading false,
     * fromUser true returns 1 and fromUser false returns 0.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 0: {
                ArrayList arrayList = this.messages;
                // A loading message takes view type 2 ahead of the sender flag, and messages from
                // the user map to 1, others to 0.
                return ((ChatMessage) arrayList.get(i)).loading ? 2 : ((ChatMessage) arrayList.get(i)).fromUser ? 1 : 0;
            }
            // Mode 1 has a single row kind; the base implementation returns 0 for every position.
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                RecyclerView.ViewHolder viewHolder;
                View inflate;
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                AppCompatActivity appCompatActivity = this.context;
                // View type 0 (a reply) inflates the received layout and type 1 (from the user) the
                // sent layout; e must stay consistent with the numbers c returns.
                if (viewType == 0) {
                    inflate = LayoutInflater.from(appCompatActivity).inflate(R.layout.item_received_text, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    viewHolder = new ReceivedTextHolder(inflate);
                } else if (viewType == 1) {
                    inflate = LayoutInflater.from(appCompatActivity).inflate(R.layout.item_sent_text, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    viewHolder = new SentTextHolder(inflate);
                } else if (viewType != 2) {
                    throw new IllegalArgumentException("Invalid view type");
                } else {
                    // Type 2, which getItemViewType gives to loading messages, uses the banner
                    // layout and an AdViewHolder that keeps a reference to this adapter.
                    inflate = LayoutInflater.from(appCompatActivity).inflate(R.layout.item_admob_banner, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                    viewHolder = new AdViewHolder(this, inflate);
                }
                return viewHolder;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Mode 1 casts context, so any other activity class fails here when the first row
                // is created.
                View inflate = LayoutInflater.from((TextHistoryListActivity) this.context).inflate(R.layout.history_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new HistoryViewHolder(this, inflate);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list gives 0 rows, and then no holder is created or bound.
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0: {
                // The branch is chosen by the holder's class rather than the view type, and a
                // holder of any other class is left untouched.
                ChatMessage chatMessage = (ChatMessage) this.messages.get(i);
                if (viewHolder instanceof ReceivedTextHolder) {
                    ReceivedTextHolder receivedTextHolder = (ReceivedTextHolder) viewHolder;
                    Intrinsics.checkNotNullParameter(chatMessage, "message");
                    if (chatMessage.loading) {
                        receivedTextHolder.loadingView.setVisibility(View.VISIBLE);
                        receivedTextHolder.messageText.setVisibility(View.GONE);
                    } else {
                        receivedTextHolder.loadingView.setVisibility(View.GONE);
                        receivedTextHolder.messageText.setVisibility(View.VISIBLE);
                        receivedTextHolder.messageText.setText(chatMessage.text);
                    }
                    // The listener captures the bound position i and the flag 0 for received rows
                    // or 1 for sent rows. Because the position is fixed at bind time, items
                    // inserted or removed without a rebind leave listeners holding old indexes.
                    receivedTextHolder.container.setOnClickListener(new MessageClickListener(this, i, 0));
                } else if (viewHolder instanceof SentTextHolder) {
                    SentTextHolder sentTextHolder = (SentTextHolder) viewHolder;
                    Intrinsics.checkNotNullParameter(chatMessage, "message");
                    if (chatMessage.loading) {
                        sentTextHolder.loadingView.setVisibility(View.VISIBLE);
                        sentTextHolder.messageText.setVisibility(View.GONE);
                    } else {
                        sentTextHolder.loadingView.setVisibility(View.GONE);
                        sentTextHolder.messageText.setVisibility(View.VISIBLE);
                        sentTextHolder.messageText.setText(chatMessage.text);
                    }
                    sentTextHolder.container.setOnClickListener(new MessageClickListener(this, i, 1));
                } else if (viewHolder instanceof AdViewHolder) {
                    AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                    // Loading is posted to the row's handler rather than run inline, so it happens
                    // after the view is attached and laid out.
                    BannerRowRunnable adLoadRunnable = new BannerRowRunnable(adViewHolder, adViewHolder.context);
                    adViewHolder.handler.post(adLoadRunnable);
                }
                return;
            }
            default: {
                // Mode 1 treats every holder as a HistoryViewHolder and every item as a
                // HistoryItem.
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
                ArrayList arrayList = this.messages;
                // The input is prefixed with a newline and indentation before being passed through
                // trimIndent.
                String input = StringsKt.trimIndent("\n            " + ((HistoryItem) arrayList.get(i)).inputText);
                // trimIndent drops the blank first line and the smallest indentation shared by the
                // non-blank lines. A one-line input "hi" therefore shows as "hi", but for "a\nb"
                // the second line has no indent, so the text shows as twelve spaces, "a", a
                // newline, then "b".
                historyViewHolder.inputView.setText(input);
                String output = ((HistoryItem) arrayList.get(i)).outputText;
                historyViewHolder.outputView.setText(output);
                // Joins source and target with an arrow, e.g. "English --> Hindi".
                String languages = ((HistoryItem) arrayList.get(i)).sourceLanguage + " --> " + ((HistoryItem) arrayList.get(i)).targetLanguage;
                historyViewHolder.languagesView.setText(languages);
                String details = ((HistoryItem) arrayList.get(i)).details;
                historyViewHolder.detailsView.setText(details);
                return;
            }
        }
    }

    /**
     * A null token removes every pending callback and message on that handler. This stops a banner
     * load posted in onBindViewHolder from running after the row has been recycled for another
     * position.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                if (viewHolder instanceof AdViewHolder) {
                    ((AdViewHolder) viewHolder).handler.removeCallbacksAndMessages(null);
                }
                return;
            // History rows post nothing, so mode 1 has nothing to cancel.
            default:
                return;
        }
    }
}
