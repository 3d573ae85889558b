package app.translate;

/** A chat screen whose rows can be translated on a tap (see MessageClickListener). */
public interface ChatHostContext {
    /** Translates the row at {@code position}; {@code isUser} tells its side. */
    void translateMessage(int position, boolean isUser);

    /** Puts {@code message} in place of the row at {@code position}. */
    void replaceMessage(int position, ChatMessage message);
}
