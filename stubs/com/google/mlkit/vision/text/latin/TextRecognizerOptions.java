// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit:text-recognition, not served): which
// scripts the recogniser reads, as Tesseract language names.
package com.google.mlkit.vision.text.latin;

/**
 * Unlike ML Kit's, not Latin-only.
 */
public final class TextRecognizerOptions {
    /** The app's languages: Simplified Chinese, Hindi and English. */
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("chi_sim+hin+eng");

    private final String languages;

    private TextRecognizerOptions(String languages) {
        this.languages = languages;
    }

    public String getLanguages() {
        return languages;
    }
}
