/*
 * Handles the result of the photo activity. It turns the returned image into ML Kit input and runs
 * Latin text recognition. On the main thread it then writes the text into the screen and starts
 * translation on a new thread. Each branch that ends here hides the progress bar, while the
 * translation branch leaves it showing for that run.
 */
package callbacks;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.R;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import java.io.IOException;
import translation.TranslateRunnable;
import util.NetworkUtils;

/**
 * The camera screen's photo (kind 17): its text is recognised and put in the source field, then
 * translated (TranslateRunnable 11), with the progress bar shown meanwhile. A cancelled photo
 * changes nothing; a photo without text, or no network, ends with a message.
 */
public final class ImageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final CameraTranslateActivity activity;

    public ImageResultCallback(int kind, CameraTranslateActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // getData() is checked before reading its Uri, so a result without an intent yields null
        // instead of throwing.
        Uri photo = result.getData() == null ? null : result.getData().getData();
        // Cancelled or empty results return before the progress bar is touched, leaving the screen
        // as it was.
        if (result.getResultCode() != Activity.RESULT_OK || photo == null) {
            return;
        }
        InputImage image;
        try {
            // If reading the file fails, the stack trace is printed and nothing else changes,
            // because the progress bar is not shown yet.
            image = InputImage.fromFilePath(activity, photo);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Shown only once a readable image exists; the success branches and the failure listener
        // each decide when to hide it.
        activity.progressBar.setVisibility(View.VISIBLE);
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, visionText -> {
                    String text = visionText.getText();
                    // An image with no recognised text ends here with a message, and the source
                    // field keeps its old text.
                    if (text.isEmpty()) {
                        activity.progressBar.setVisibility(View.GONE);
                        Snackbar.make(activity.sourceText, R.string.No_text_found, Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                    // The field shows the untrimmed text, but the trimmed text is translated. For
                    // example, "  hola \n" is shown as is and "hola" is sent.
                    activity.sourceText.setText(text);
                    if (NetworkUtils.isConnected(activity)) {
                        // Translation runs on a plain new thread, so the network call stays off
                        // the main thread.
                        new Thread(new TranslateRunnable(text.trim(), 11, activity)).start();
                    } else {
                        activity.progressBar.setVisibility(View.GONE);
                        Snackbar.make(activity.sourceText, R.string.no_internet, Snackbar.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> activity.progressBar.setVisibility(View.GONE));
    }
}
