package app.translate;

/** One row of an AI chat: its text, whether the user wrote it, and whether it is a waiting row. */
public final class ChatMessage {
    public final String text;
    public final boolean fromUser;
    public final boolean loading;

    public ChatMessage(String text, boolean fromUser, boolean loading) {
        this.text = text;
        this.fromUser = fromUser;
        this.loading = loading;
    }

    /** A copy of {@code message} on the same side with the given text and loading flag. */
    public static ChatMessage copy(ChatMessage message, String text, boolean loading) {
        // Fields are final, so a changed row is a new object that keeps the original side.
        return new ChatMessage(text, message.fromUser, loading);
    }
}
