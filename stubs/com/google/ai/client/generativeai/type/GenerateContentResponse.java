// Stand-in for the Google AI client SDK's GenerateContentResponse (not served): the reply's text.
package com.google.ai.client.generativeai.type;

public final class GenerateContentResponse {
    private final String text;

    public GenerateContentResponse(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
