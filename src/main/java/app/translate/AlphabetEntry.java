package app.translate;

/** One card of the alphabet lesson: a letter and a word that starts with it. */
public final class AlphabetEntry {
    public final String character;
    public final String word;

    /**
     * Both fields are final; an entry never changes once built.
     */
    public AlphabetEntry(String character, String word) {
        this.character = character;
        this.word = word;
    }
}
