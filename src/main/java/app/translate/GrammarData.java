package app.translate;

import java.util.ArrayList;

/** The chosen grammar subcategory and its texts, shared by the subcategory and details screens. */
public final class GrammarData {
    /**
     * Static, so both screens read the same values until one of them reassigns them.
     */
    public static String subcategory = "";
    public static ArrayList<String> texts = new ArrayList<>();

    private GrammarData() {
    }
}
