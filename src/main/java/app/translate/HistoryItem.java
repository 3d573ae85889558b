package app.translate;

/**
 * One stored translation of the history list: its row key, the source text, the translation, the
 * two language names and the date it was made.
 */
public final class HistoryItem {
    public final String id;
    public final String inputText;
    public final String outputText;
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String details;

    /**
     * The id is kept as a string row key. details holds the date the translation was made.
     */
    public HistoryItem(String id, String inputText, String outputText, String sourceLanguage, String targetLanguage,
            String details) {
        this.id = id;
        this.inputText = inputText;
        this.outputText = outputText;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.details = details;
    }
}
