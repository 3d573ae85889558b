/*
 * Robolectric tests for the single voice translation screen, reached from the home screen's voice
 * card with Remote Config defaults taken from the config map. Each test runs against a local
 * TranslationServer and starts from fixed Chinese-to-Hindi values in the static AdCounter fields,
 * which the screen reads and swap rewrites. The say helper taps the source speaker and answers the
 * recogniser, filling the source field. Translation, history rows, speech output, copy, share,
 * clear, navigation, the back dialog and ads are then checked.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static all.language.translator.hub.chinesetohinditranslator.ImageTranslateTest.awaitText;
import static all.language.translator.hub.chinesetohinditranslator.ImageTranslateTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.translate.AdDismissCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import translationservice.TranslationServer;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslateTest {
    /**
     * Filled by a test before open, which installs it as Remote Config defaults; tearDown swaps in
     * an empty map so values do not carry into the next test.
     */
    private final Map<String, Object> config = new HashMap<>();
    private TranslationServer server;
    private ActivityController<VoiceTranslateActivity> controller;
    private VoiceTranslateActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TranslationServer.start();
        // AdCounter fields are static and swap changes them, so every test resets the counter and
        // the Chinese-to-Hindi language names, codes and locale tags here.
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
        // Fill is switched off again so later tests load no test ads unless they ask for them.
        MobileAds.setFillForTests(false);
    }

    /** Home screen → voice card → the voice screen. */
    private VoiceTranslateActivity open() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.voicetranslate).performClick();
        controller = Robolectric.buildActivity(VoiceTranslateActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        screen = controller.get();
        // Idling runs work posted to the main looper during setup before the test inspects the
        // screen.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Taps the speaker card and answers the recogniser with {@code phrase}; returns its request. */
    private Intent say(String phrase) {
        screen.iv_source_speaker.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> results = new ArrayList<>();
        results.add(phrase);
        // A second candidate is returned alongside the phrase; the source field shows only the
        // first one.
        results.add("另一个");
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        return asked;
    }

    private long historyRows() {
        return DatabaseUtils.queryNumEntries(screen.historyDatabase.open().database, "translator");
    }

    @Test
    public void spokenPhrasesAreTranslatedAndStoredAndAnEmptyFieldIsNotSent() throws Exception {
        open();
        Intent asked = say("你好 水");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("zh", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("你好 水", screen.et_source.getText().toString());
        // The translation is requested from the local server; awaitText waits until tv_target is
        // filled, after which the progress view is gone.
        screen.btn_translate.performClick();
        assertEquals("नमस्ते पानी", awaitText(screen.tv_target));
        assertEquals(View.GONE, screen.progress.getVisibility());
        // Clearing between the two phrases keeps them separate, and the two translations give two
        // history rows.
        screen.iv_clear.performClick();
        say("我 爱 中国");
        screen.btn_translate.performClick();
        assertEquals("मैं प्यार चीन", awaitText(screen.tv_target));
        assertEquals(2, historyRows());
        // A phrase of only a space is treated as empty: translate shows enter_source_language and
        // the history stays at two rows.
        say(" ");
        screen.btn_translate.performClick();
        assertEquals(screen.getString(R.string.enter_source_language), snackbar(screen));
        assertEquals(2, historyRows());
    }

    @Test
    public void offlineTranslateShowsTheNoInternetMessage() {
        open();
        say("你好");
        // Connectivity is removed only after speaking, so only the translate step meets the
        // offline state.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.btn_translate.performClick();
        assertEquals(screen.getString(R.string.no_internet), snackbar(screen));
        assertEquals(View.GONE, screen.progress.getVisibility());
    }

    @Test
    public void swapExchangesTheLanguagesAndRetranslatesTheSource() throws Exception {
        open();
        say("नमस्ते पानी");
        TextToSpeech first = screen.tts;
        screen.iv_swap.performClick();
        assertTrue(shadowOf(first).isShutdown());
        assertEquals("Hindi", screen.tv_source_language.getText().toString());
        assertEquals("Chinese", screen.tv_target_language.getText().toString());
        // Swap rewrites the shared codes: the source becomes hi, and the target becomes zh-CN with
        // the locale tag zh.
        assertEquals("hi", AdCounter.sourceCode);
        assertEquals("zh-CN", AdCounter.targetCode);
        assertEquals("zh", AdCounter.targetLocaleTag);
        // The existing source text is translated again right after the swap, without a button
        // press.
        assertEquals("你好水", awaitText(screen.tv_target));
    }

    @Test
    public void targetSpeakerSpeaksTheTranslationInTheTargetLanguage() {
        // Hindi must be registered as available before the screen creates its engine, so the new
        // engine can switch to it.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        open();
        screen.tv_target.setText("नमस्ते");
        TextToSpeech first = screen.tts;
        screen.iv_target_speaker.performClick();
        // Tapping the target speaker shuts the previous engine down and makes a new one; the text
        // is spoken only once its init listener reports success, which the test triggers by hand.
        assertTrue(shadowOf(first).isShutdown());
        ShadowTextToSpeech tts = shadowOf(screen.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("नमस्ते", tts.getLastSpokenText());
        assertEquals(new Locale("hi"), tts.getCurrentLanguage());
    }

    @Test
    public void copyClearAndShareTheTranslation() {
        open();
        screen.iv_copy.performClick();
        assertEquals(screen.getString(R.string.please_translate), snackbar(screen));
        say("你好");
        screen.tv_target.setText("नमस्ते");
        screen.iv_copy.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("नमस्ते", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.iv_share.performClick();
        // Sharing starts a chooser that wraps the send intent, so the text is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("नमस्ते", send.getStringExtra(Intent.EXTRA_TEXT));
        screen.iv_clear.performClick();
        assertEquals("", screen.et_source.getText().toString());
        assertEquals("", screen.tv_target.getText().toString());
    }

    @Test
    public void historyItemAndUpOpenTheirScreens() {
        open();
        shadowOf(screen).clickMenuItem(R.id.history_of_text);
        assertEquals(TextHistoryListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Up goes to MainActivity with CLEAR_TOP as the only flag, so activities above an existing
        // home screen are cleared.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
    }

    @Test
    public void backPressAsksFirstNoStaysYesLeaves() {
        open();
        // Back first opens a confirmation dialog; the negative button only closes it, and the
        // screen finishes only after the positive button.
        screen.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannersFollowTheirTagsAndTheInterstitialShowsAtTheThreshold() {
        // Only the top tag is set, so the top container gets a banner and the bottom container is
        // hidden.
        config.put("app_topbanner_tag", "Come");
        // With these values one counted action hits the threshold: the count goes from 0 by the
        // increment 1 to ads_count 1, clearing shows the interstitial, and the count returns to
        // count_reset 0.
        config.put("ads_count", 1);
        config.put("count_reset", 0);
        config.put("count_increment", 1);
        MobileAds.setFillForTests(true);
        open();
        assertTrue(screen.top_ad_container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, screen.bottom_ad_container.getVisibility());
        assertNotNull(screen.mInterstitialAd);
        screen.iv_clear.performClick();
        assertEquals(0, AdCounter.count);
        assertTrue(screen.mInterstitialAd.getFullScreenContentCallback() instanceof AdDismissCallback);
        // Pause and destroy on the controller must reach the top banner.
        controller.pause();
        assertTrue(screen.getTopbanner().isPaused());
        controller.stop().destroy();
        assertTrue(screen.getTopbanner().isDestroyed());
    }
}
