/*
 * Runs after a chat row has been replaced. It tells the matching adapter that the row at position
 * changed, so that row rebinds, and then scrolls the list to it. Kind 2 casts to the AI text chat;
 * every other kind is cast to the AI voice chat.
 */
package runnables;

import all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.AIVoiceChatTranslateActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a replaced chat row (kind 2 AI text chat, 3 AI voice chat): redraws the row and scrolls to
 * it.
 */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object activity;

    public ScrollRunnable(int position, int kind, Object activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView recyclerView;
        if (kind == 2) {
            AITextChatTranslateActivity screen = (AITextChatTranslateActivity) activity;
            screen.chatAdapter.notifyItemChanged(position);
            recyclerView = screen.recyclerView;
        } else {
            AIVoiceChatTranslateActivity screen = (AIVoiceChatTranslateActivity) activity;
            screen.adapter.notifyItemChanged(position);
            recyclerView = screen.recyclerView;
        }
        // Scrolling comes after the rebind so the updated row is the one brought into view;
        // scrollToPosition jumps there without animating.
        recyclerView.scrollToPosition(position);
    }
}
