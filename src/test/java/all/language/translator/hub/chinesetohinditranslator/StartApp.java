package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.window.SplashScreen;
import android.window.SplashScreenView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import translationservice.TranslationServer;

/**
 * Starts the app as the launcher does: the splash screen, then (when the platform splash screen
 * exits, as the system reports it) the home screen. Prints the activity in front and its texts and
 * saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.SystemSplashScreen.class)
public class StartApp {

    /** The platform splash screen as the system drives it: it keeps the app's exit listener. */
    @Implements(Activity.class)
    public static class SystemSplashScreen extends ShadowActivity {
        static SplashScreen.OnExitAnimationListener listener;

        @Implementation
        @Override
        protected synchronized Object getSplashScreen() {
            return new SplashScreen() {
                @Override
                public void setOnExitAnimationListener(SplashScreen.OnExitAnimationListener exitListener) {
                    listener = exitListener;
                }

                @Override
                public void clearOnExitAnimationListener() {
                    listener = null;
                }

                @Override
                public void setSplashScreenTheme(int themeId) {
                }
            };
        }
    }

    @Test
    public void start() throws Exception {
        TranslationServer server = TranslationServer.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            SystemSplashScreen.listener.onSplashScreenExit(new SplashScreenView.Builder(splash).build());
            ShadowLooper.idleMainLooper();
            Activity home = Robolectric.buildActivity(MainActivity.class,
                    org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            List<String> texts = new ArrayList<>();
            collectTexts(home.getWindow().getDecorView(), texts);
            System.out.println("In front: " + home.getClass().getSimpleName());
            System.out.println("Texts: " + texts);
            saveScreenshot(home.getWindow().getDecorView(), new File("target/start.png"));
            assertEquals(13, texts.size());
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
