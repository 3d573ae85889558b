/*
 * Handles a speech recogniser result on the AI voice chat screen. The first recognised string is
 * stored as the screen's current text, shown as a user bubble, and then a VoiceMessageTask is
 * launched on the screen's lifecycle scope to fetch the model's reply.
 */
package results;

import all.language.translator.hub.chinesetohinditranslator.AIVoiceChatTranslateActivity;
import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import app.translate.VoiceMessageTask;
import coroutines.CoroutineLauncher;
import java.util.ArrayList;

/**
 * A speech recogniser's result ({@code kind} 13: the AI voice chat): the recognised text becomes the
 * user's bubble and is sent to the AI model.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object activity;

    public ActivityResultHandler(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AIVoiceChatTranslateActivity screen = (AIVoiceChatTranslateActivity) activity;
        Intent data = result.getData();
        // A cancelled recogniser or a result with no intent stops here, with no bubble and no
        // request.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> texts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // An empty candidate list is treated like a cancel.
        if (texts == null || texts.isEmpty()) {
            return;
        }
        // Only the top candidate is used; RecognizerIntent orders its results with the most likely
        // match first.
        String text = texts.get(0);
        screen.currentText = text;
        screen.addMessage(text, true);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(screen), null, null, new VoiceMessageTask(screen, text, null), 3);
    }
}
