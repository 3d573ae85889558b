package translate;

/** The grammar category chosen on the sentence screen; the subcategory screen lists its parts. */
public final class GrammarSelection {
    /**
     * Empty until the sentence screen sets it. It is process-wide and lost with the process.
     */
    public static String title = "";

    private GrammarSelection() {
    }
}
