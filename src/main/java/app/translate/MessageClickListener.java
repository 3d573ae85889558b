package app.translate;

import android.view.View;

/** A tap on a chat bubble: asks the host screen to translate that row (kind 0 reply, 1 user row). */
public final class MessageClickListener implements View.OnClickListener {
    public final ChatMessageAdapter adapter;
    /**
     * Fixed when the listener is made. The row is not looked up again at tap time.
     */
    public final int position;
    public final int kind;

    public MessageClickListener(ChatMessageAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    /**
     * hostActivity must implement ChatHostContext or the cast throws. Kind 1 means the user's row.
     */
    @Override
    public void onClick(View view) {
        ((ChatHostContext) adapter.hostActivity).translateMessage(position, kind == 1);
    }
}
