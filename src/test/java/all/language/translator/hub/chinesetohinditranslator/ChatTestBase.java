/*
 * Base class for the chat screen tests. Before each test it starts a local TranslationServer,
 * zeroes AdCounter and sets its static fields to Chinese → Hindi, and seeds config with ads_count
 * 10 and count_increment 1. Subclasses may add keys before calling open, which hands the map to
 * remote config. open, waitFor, speak and snackbar all advance the Robolectric main looper by
 * hand, so posted work runs only when they or the tests idle it.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import translationservice.TranslationServer;
import util.AdCounter;

/** Shared set-up of the chat screens' tests: translation service, ad counter, remote config. */
abstract class ChatTestBase {
    /**
     * A new server for each test, stopped in stopService.
     */
    TranslationServer server;
    final Map<String, Object> config = new HashMap<>();

    @Before
    public void startService() throws Exception {
        server = TranslationServer.start();
        AdCounter.count = 0;
        AdCounter.sourceLanguage = "Chinese";
        AdCounter.targetLanguage = "Hindi";
        AdCounter.sourceCode = "zh-CN";
        AdCounter.targetCode = "hi";
        AdCounter.sourceLocaleTag = "zh";
        AdCounter.targetLocaleTag = "hi";
        // A threshold of 10 with a step of 1 keeps a test's few counted actions from showing the
        // interstitial unless it raises the count itself.
        config.put("ads_count", 10);
        config.put("count_increment", 1);
        MobileAds.setFillForTests(false);
    }

    @After
    public void stopService() {
        server.stop();
        MobileAds.setFillForTests(false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
    }

    /** Opens a screen as the home screen does: its card, then the intent it starts. */
    <T extends Activity> ActivityController<T> open(int card, Class<T> screen) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling before the click lets the home screen finish its posted start-up work.
        ShadowLooper.idleMainLooper();
        home.findViewById(card).performClick();
        // The chat cards start their screen for a result, so the intent is taken from the
        // for-result queue.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        ShadowLooper.idleMainLooper();
        // Zeroing after setup makes AdCounter.count reflect only the test's own actions.
        AdCounter.count = 0;
        return controller;
    }

    /**
     * Polls up to 300 times, sleeping 10 ms each time (about 3 s), and stops early once done
     * holds. The final idle delivers callbacks from background work that finished during the last
     * sleep. It never fails on timeout; the caller's assertions decide.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Answers the speech recogniser's request with {@code text} (null: cancelled). */
    static Intent speak(Activity screen, String text) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // For null the list holds one null entry, but the result code is RESULT_CANCELED.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(text)));
        shadowOf(screen).receiveResult(asked, text == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return asked;
    }

    static String snackbar(Activity screen) {
        ShadowLooper.idleMainLooper();
        // Searches the whole decor view for the snackbar text and returns null when no snackbar is
        // shown.
        TextView text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
