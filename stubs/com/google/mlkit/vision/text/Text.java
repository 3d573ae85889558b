// Stand-in for ML Kit's Text (com.google.mlkit:text-recognition, not served): the recognised text.
package com.google.mlkit.vision.text;

public final class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    /** All recognised text, lines separated by "\n"; "" when none was found. */
    public String getText() {
        return text;
    }
}
