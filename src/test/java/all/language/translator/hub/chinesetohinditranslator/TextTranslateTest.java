/*
 * Tests the text translation screen against a local TranslationServer, started before and stopped
 * after each test. Tests put remote-config defaults in config, which open or openFromHome applies
 * just before building the activity. setUp resets the static AdCounter pair and counter through
 * resetPair. Results arrive asynchronously, so awaitTranslation polls the progress bar while
 * idling the main looper. shows finds a message string anywhere in the activity's window. The
 * static helpers are also used by TextHistoryTest to produce history rows end to end.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import app.translate.AdDismissCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import data.HistoryDatabase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import translationservice.TranslationServer;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class TextTranslateTest {
    /**
     * Remote-config defaults added by each test, taking effect only when open or openFromHome
     * applies them.
     */
    final Map<String, Object> config = new HashMap<>();
    TranslationServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, which tearDown stops.
        server = TranslationServer.start();
        resetPair();
        MobileAds.setFillForTests(false);
        config.put("ads_count", 50);
        config.put("count_increment", 1);
    }

    /**
     * Puts the static pair back to Chinese (code zh-CN, tag zh) to Hindi (code hi, tag hi) and the
     * counter to zero. The statics survive between tests, so without this a swap in one test would
     * change the next.
     */
    static void resetPair() {
        AdCounter.count = 0;
        AdCounter.sourceLanguage = "Chinese";
        AdCounter.targetLanguage = "Hindi";
        AdCounter.sourceCode = "zh-CN";
        AdCounter.targetCode = "hi";
        AdCounter.sourceLocaleTag = "zh";
        AdCounter.targetLocaleTag = "hi";
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        MobileAds.setFillForTests(false);
    }

    /** Home screen → text card → the text screen. */
    static TextTranslateActivity openFromHome(Map<String, Object> config) {
        // Defaults go in before MainActivity is built so both screens read this config; the intent
        // started by the card click is replayed to build the text screen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.texttranslate).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        TextTranslateActivity screen = Robolectric.buildActivity(TextTranslateActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Builds the text screen directly, skipping the home screen.
     */
    TextTranslateActivity open() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        TextTranslateActivity screen = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Polls every 10 ms, up to 300 times (about 3 s), idling the main looper each round so results
     * posted to it get applied. If the bar is still visible at the end, the assert fails; a bar
     * left INVISIBLE would also end the loop but fail the assert.
     */
    static void awaitTranslation(TextTranslateActivity screen) throws InterruptedException {
        for (int i = 0; i < 300 && screen.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    /** Types a text, presses translate and waits for the answer. */
    static String translate(TextTranslateActivity screen, String text) throws InterruptedException {
        // Returns the target text whatever the outcome, so a failed request yields an empty
        // string.
        screen.sourceText.setText(text);
        screen.translateButton.performClick();
        awaitTranslation(screen);
        return screen.targetText.getText().toString();
    }

    /**
     * Idles first so pending messages are shown, then searches the decor view for any view whose
     * text contains the string, ignoring case.
     */
    static boolean shows(Activity activity, int message) {
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(message), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * A null active network makes the screen see no connection for the rest of the test.
     */
    static void offline(Activity activity) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void translateFromTheHomeCardShowsTheServersTranslationAndStoresAHistoryRow() throws Exception {
        TextTranslateActivity screen = openFromHome(config);
        // The input has leading spaces and a trailing newline; the history row stores it trimmed,
        // and the target keeps the server's spacing around punctuation.
        screen.sourceText.setText("  我爱中国。你好朋友！\n");
        screen.translateButton.performClick();
        // The bar is already visible right after the click, so the request is in flight when
        // awaitTranslation starts.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        awaitTranslation(screen);
        assertEquals("मैं प्यार चीन 。 नमस्ते दोस्त ！", screen.targetText.getText().toString());
        // A new HistoryDatabase on the screen's context reads the translator table directly;
        // try-with-resources closes the cursor.
        try (Cursor rows = new HistoryDatabase(screen).open().database.query("translator", null, null, null, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("我爱中国。你好朋友！", rows.getString(rows.getColumnIndexOrThrow("input_text")));
            assertEquals("मैं प्यार चीन 。 नमस्ते दोस्त ！", rows.getString(rows.getColumnIndexOrThrow("output_text")));
            assertEquals("Chinese", rows.getString(rows.getColumnIndexOrThrow("source_language")));
            assertEquals("Hindi", rows.getString(rows.getColumnIndexOrThrow("target_language")));
        }
    }

    @Test
    public void blankTextOrNoNetworkIsReportedAndNothingIsTranslated() {
        TextTranslateActivity screen = open();
        // Empty input reports noTextToTranslate. Whitespace-only input is refused too, as the bar
        // stays GONE.
        screen.translateButton.performClick();
        assertTrue(shows(screen, R.string.noTextToTranslate));
        screen.sourceText.setText(" \n ");
        screen.translateButton.performClick();
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Offline, even real text only shows noInternet and leaves the target empty.
        offline(screen);
        screen.sourceText.setText("你好");
        screen.translateButton.performClick();
        assertTrue(shows(screen, R.string.noInternet));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals("", screen.targetText.getText().toString());
        assertEquals(3, AdCounter.count);
    }

    @Test
    public void anUnreachableServiceHidesTheProgressAndStoresNothing() throws Exception {
        TextTranslateActivity screen = open();
        // Points the service URL system property at loopback port 1, where nothing is expected to
        // listen, so the request fails. The target stays empty and no history row is written.
        System.setProperty("translation.service.url", "http://127.0.0.1:1/translate_a/single");
        assertEquals("", translate(screen, "你好"));
        assertEquals(0, DatabaseUtils.queryNumEntries(new HistoryDatabase(screen).open().database, "translator"));
    }

    @Test
    public void pasteTranslatesTheClipboardOrSaysWhyNot() throws Exception {
        TextTranslateActivity screen = open();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // With no primary clip, paste reports errorCopyingText, and an empty clip gives
        // noTextToTranslate. A clip with spaces is pasted as is and still translated.
        screen.pasteCard.performClick();
        assertTrue(shows(screen, R.string.errorCopyingText));
        clipboard.setPrimaryClip(ClipData.newPlainText("key", ""));
        screen.pasteCard.performClick();
        assertTrue(shows(screen, R.string.noTextToTranslate));
        clipboard.setPrimaryClip(ClipData.newPlainText("key", " 你好 "));
        screen.pasteCard.performClick();
        awaitTranslation(screen);
        assertEquals(" 你好 ", screen.sourceText.getText().toString());
        assertEquals("नमस्ते", screen.targetText.getText().toString());
        offline(screen);
        screen.pasteCard.performClick();
        assertTrue(shows(screen, R.string.noInternet));
    }

    @Test
    public void clearCopyAndShare() throws Exception {
        TextTranslateActivity screen = open();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // Copy with nothing translated reports noTextToCopy and leaves the clipboard without a
        // clip.
        screen.copyCard.performClick();
        assertTrue(shows(screen, R.string.noTextToCopy));
        assertFalse(clipboard.hasPrimaryClip());
        translate(screen, "水");
        screen.copyCard.performClick();
        assertTrue(shows(screen, R.string.copyMessage));
        assertEquals("पानी", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Share wraps an ACTION_SEND carrying the target text in an ACTION_CHOOSER.
        screen.shareCard.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("पानी", send.getStringExtra(Intent.EXTRA_TEXT));
        // Clear empties both fields.
        screen.clearCard.performClick();
        assertEquals("", screen.sourceText.getText().toString());
        assertEquals("", screen.targetText.getText().toString());
    }

    @Test
    public void speakCardsShowByLanguageAvailabilityAndSpeakTheirText() throws Exception {
        // Only zh is available, so after both SUCCESS inits the source card shows and the target
        // card hides; an ERROR init then hides the source card again.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("zh"));
        TextTranslateActivity screen = open();
        shadowOf(screen.sourceTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(screen.targetTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.VISIBLE, screen.sourceSpeakCard.getVisibility());
        assertEquals(View.GONE, screen.targetSpeakCard.getVisibility());
        shadowOf(screen.sourceTts).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals(View.GONE, screen.sourceSpeakCard.getVisibility());

        translate(screen, "你好");
        // Each speak tap needs a fresh SUCCESS init before anything is spoken; the source text is
        // spoken in the zh locale.
        screen.sourceSpeakCard.performClick();
        shadowOf(screen.sourceTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("你好", shadowOf(screen.sourceTts).getLastSpokenText());
        assertEquals(new Locale("zh"), shadowOf(screen.sourceTts).getCurrentLanguage());
        // Hindi is unavailable, so nothing is spoken and lang_not_available shows; after hi_IN is
        // added, the next tap speaks the target.
        screen.targetSpeakCard.performClick();
        shadowOf(screen.targetTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(shadowOf(screen.targetTts).getLastSpokenText());
        assertTrue(shows(screen, R.string.lang_not_available));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi", "IN"));
        screen.targetSpeakCard.performClick();
        shadowOf(screen.targetTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("नमस्ते", shadowOf(screen.targetTts).getLastSpokenText());
    }

    @Test
    public void swapTurnsThePairRoundAndTranslatesAgain() throws Exception {
        TextTranslateActivity screen = open();
        screen.sourceText.setText("नमस्ते पानी");
        // Swap starts an animation on the swap view, flips the labels and the static codes and
        // tags, and translates the existing source text again in the new direction.
        screen.swapView.performClick();
        assertNotNull(screen.swapView.getAnimation());
        assertEquals("Hindi", screen.sourceLanguage.getText().toString());
        assertEquals("Chinese", screen.targetLanguage.getText().toString());
        assertEquals("hi", AdCounter.sourceCode);
        assertEquals("zh-CN", AdCounter.targetCode);
        assertEquals("hi", AdCounter.sourceLocaleTag);
        assertEquals("zh", AdCounter.targetLocaleTag);
        awaitTranslation(screen);
        assertEquals("你好水", screen.targetText.getText().toString());
        // Swapping back restores the Chinese source; the final wait lets that translation finish
        // before tearDown stops the server.
        screen.swapView.performClick();
        assertEquals("Chinese", AdCounter.sourceLanguage);
        assertEquals("zh-CN", AdCounter.sourceCode);
        assertEquals("zh", AdCounter.sourceLocaleTag);
        awaitTranslation(screen);
    }

    @Test
    public void historyItemUpAndBackLeaveTheScreen() {
        TextTranslateActivity screen = open();
        // The history item starts the list with exactly FLAG_ACTIVITY_CLEAR_TOP, home starts
        // MainActivity, and back finishes the screen.
        shadowOf(screen).clickMenuItem(R.id.historyItem);
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(TextHistoryListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, history.getFlags());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(3, AdCounter.count);
    }

    @Test
    public void bannerTagComeFillsItsContainerElseItStaysHidden() {
        // The mixed-case Come still fills the top container. With no bottom tag, the bottom
        // container stays empty and GONE, although the bottom banner object exists.
        config.put("app_topbanner_tag", "Come");
        TextTranslateActivity screen = open();
        assertTrue(screen.topAdContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, screen.topAdContainer.getVisibility());
        assertEquals(View.GONE, screen.bottomAdContainer.getVisibility());
        assertEquals(0, screen.bottomAdContainer.getChildCount());
        assertNotNull(screen.getBottomBannerAd());
    }

    @Test
    public void adCounterShowsLoadsOrLogsAtItsThresholds() {
        // With count_increment 1, three clears take the count to ads_count 3, and by then the
        // inapp_ads event has been logged. The fourth clear shows the interstitial and puts the
        // count back to count_reset 0.
        config.put("ads_count", 3);
        config.put("count_reset", 0);
        config.put("load_ads_count", 1);
        config.put("in_app_ads_count", 2);
        config.put("inapp_ads", "ON");
        MobileAds.setFillForTests(true);
        TextTranslateActivity screen = open();
        InterstitialAd first = screen.interstitialAd;
        assertNotNull(first);
        screen.clearCard.performClick();
        screen.clearCard.performClick();
        screen.clearCard.performClick();
        assertEquals(3, AdCounter.count);
        assertTrue(FirebaseAnalytics.getInstance(screen).getLoggedEvents().contains("inapp_ads"));
        screen.clearCard.performClick();
        assertEquals(0, AdCounter.count);
        assertTrue(first.getFullScreenContentCallback() instanceof AdDismissCallback);
        // Idling lets a new interstitial take the place of the shown one.
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.interstitialAd);
        assertNotSame(first, screen.interstitialAd);
    }
}
