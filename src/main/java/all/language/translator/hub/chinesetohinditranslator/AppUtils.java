package all.language.translator.hub.chinesetohinditranslator;

import java.util.concurrent.ThreadLocalRandom;

/** Small helpers of the screens. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A whole number from {@code min} to {@code max}, both included, each as likely. */
    public static double getRandomNumber(double min, double max) {
        // With min 1 and max 6: nextDouble is in [0, 1), times 6 plus 1 gives [1, 7), and the
        // floor gives 1 to 6.
        return Math.floor(ThreadLocalRandom.current().nextDouble() * (max - min + 1) + min);
    }
}
