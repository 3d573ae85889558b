/*
 * Process-wide static store shared by the translation screens and coroutines, holding the latest
 * texts, a list of recent translations, the AI model settings and a fixed A to Z word list.
 */
package app.translate;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/**
 * Abstract and made only of static members, so it is used without ever being instantiated.
 */
public abstract class TranslationState {
    /**
     * Read by the coroutines when they build their combined texts, so it must be written before
     * they run.
     */
    public static String translatedHindi = "";
    public static String displayedText = "";
    public static String inputText = "";
    public static String outputText = "";
    public static String lastQuery = "";
    public static String lastResult = "";
    public static String chineseTranslation = "";
    public static ArrayList recentTranslations = new ArrayList();
    /** The AI model's name and key, copied from remote config by the home screen. */
    public static String modelName = "";
    public static String apiKey = "";
    /**
     * Twenty-six entries in alphabetical order, so index 0 is A and index 25 is Z. final fixes the
     * list reference only, and its items can still be changed.
     */
    public static final ArrayList alphabetWords = CollectionsKt.arrayListOf(new AlphabetEntry[]{
            new AlphabetEntry("A", "Apple"), new AlphabetEntry("B", "Ball"), new AlphabetEntry("C", "Cat"),
            new AlphabetEntry("D", "Dog"), new AlphabetEntry("E", "Elephant"), new AlphabetEntry("F", "Fish"),
            new AlphabetEntry("G", "Giraffe"), new AlphabetEntry("H", "Hat"), new AlphabetEntry("I", "Ice Cream"),
            new AlphabetEntry("J", "Jaguar"), new AlphabetEntry("K", "Kangaroo"), new AlphabetEntry("L", "Lion"),
            new AlphabetEntry("M", "Monkey"), new AlphabetEntry("N", "Nose"), new AlphabetEntry("O", "Owl"),
            new AlphabetEntry("P", "Pencil"), new AlphabetEntry("Q", "Queen"), new AlphabetEntry("R", "Rabbit"),
            new AlphabetEntry("S", "Sun"), new AlphabetEntry("T", "Tiger"), new AlphabetEntry("U", "Umbrella"),
            new AlphabetEntry("V", "Violin"), new AlphabetEntry("W", "Wolf"), new AlphabetEntry("X", "Xylophone"),
            new AlphabetEntry("Y", "Yak"), new AlphabetEntry("Z", "Zebra")});

}
