/*
 * Bridges a Kotlin one-argument function to the camera screen's activity result launcher: whatever
 * picker intent the caller builds is launched through it, and the picked result reaches the
 * callback that launcher was registered with.
 */
package imagecallback;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Launches the image picker's intent (kind 1: the camera screen's photo) for its result. */
public final class ImagePickCallback implements Function1<Intent, Unit> {
    public final int kind;
    public final CameraTranslateActivity activity;

    public ImagePickCallback(int kind, CameraTranslateActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Intent intent) {
        activity.getActivityResultLauncher().launch(intent);
        return Unit.INSTANCE;
    }
}
