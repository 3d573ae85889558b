// Stand-in for the Google AI client SDK's GenerativeModel (the Gemini client, not served): no
// network; the reply is computed from the prompt. From Java, the SDK's suspending
// generateContent(prompt) is the method below with a Continuation last; this one never suspends
// and returns its response at once.
package com.google.ai.client.generativeai;

import com.google.ai.client.generativeai.type.GenerateContentResponse;
import kotlin.coroutines.Continuation;

public final class GenerativeModel {
    private final String modelName;

    /**
     * Ignores apiKey, which the SDK sends with each request.
     */
    public GenerativeModel(String modelName, String apiKey) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public Object generateContent(String prompt, Continuation<? super GenerateContentResponse> continuation) {
        String text = prompt.trim();
        int words = text.isEmpty() ? 0 : text.split("\\s+").length;
        return new GenerateContentResponse("You said: " + text + " (" + words + (words == 1 ? " word)" : " words)"));
    }
}
