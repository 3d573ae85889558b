package util;

import app.translate.HistoryItem;
import java.util.ArrayList;

/**
 * Process-wide state shared by the screens: the ad click counter, the language pair (Chinese to
 * Hindi until a screen swaps it), the history entry chosen for the detail screen and the history
 * list.
 */
public final class AdCounter {
    /**
     * Plain statics: not synchronised, and reset to these defaults when the process restarts.
     */
    public static int count;

    /** Names shown for the source and target languages. */
    public static String sourceLanguage = "Chinese";
    public static String targetLanguage = "Hindi";

    /** Language codes sent to the translation service. */
    public static String sourceCode = "zh-CN";
    /**
     * A swap must change the name, code and tag pairs together, or a screen shows one language
     * while translating or speaking another.
     */
    public static String targetCode = "hi";

    /** Language tags for text-to-speech and speech recognition. */
    public static String sourceLocaleTag = "zh";
    public static String targetLocaleTag = "hi";

    /** The history entry opened in the detail screen. */
    public static String sourceTextValue = "";
    public static String targetTextValue = "";

    /**
     * One list shared by every screen; changes through any screen are seen by all.
     */
    public static ArrayList<HistoryItem> historyItems = new ArrayList<>();

    private AdCounter() {
    }
}
