/*
 * Robolectric tests of the camera translate screen, reached by clicking the home screen's camera
 * card and launching the intent it started. setUp starts a local TranslationServer for each test
 * and sets AdCounter's static language fields to Chinese → Hindi. open hands the config map to
 * remote config as defaults before the screens are built. Image rendering, text polling and the
 * snackbar lookup come from ImageTranslateTest. The tests cover capture → OCR → translation →
 * history, typed input with empty and offline cases, language swap, the speak, copy, share and
 * clear cards, menus, back-press counting and ad loading.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static all.language.translator.hub.chinesetohinditranslator.ImageTranslateTest.awaitText;
import static all.language.translator.hub.chinesetohinditranslator.ImageTranslateTest.render;
import static all.language.translator.hub.chinesetohinditranslator.ImageTranslateTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import helpers.FullScreenCallback;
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
public class CameraTranslateTest {
    /**
     * Remote config values for one test. They must be put before open, which applies them as
     * defaults.
     */
    private final Map<String, Object> config = new HashMap<>();
    private TranslationServer server;
    private CameraTranslateActivity screen;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own translation service, and tearDown stops it.
        server = TranslationServer.start();
        // AdCounter holds static state shared by every screen and test, and swap changes it, so
        // the counter and all language fields are reset before each test.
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
        // Empty defaults and disabled ad fill keep one test's config and ad setting from leaking
        // into the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        MobileAds.setFillForTests(false);
    }

    /** Home screen → camera card → the camera screen. */
    private CameraTranslateActivity open() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cameratranslate).performClick();
        screen = Robolectric.buildActivity(CameraTranslateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling runs the work posted during setup, such as ad loads, before the test reads any
        // state.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void photoTextIsRecognisedTranslatedAndStored() throws Exception {
        open();
        // The source-image card asks ImagePicker for a camera capture. The extras pin cropping on,
        // the width at no more than 720 and the size at 1 MiB (1024 × 1024 = 1048576 bytes).
        screen.cardSourceImage.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        assertEquals("CAMERA", asked.getStringExtra(ImagePicker.EXTRA_IMAGE_PROVIDER));
        assertTrue(asked.getBooleanExtra(ImagePicker.EXTRA_CROP, false));
        assertEquals(720, asked.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0));
        assertEquals(1024 * 1024L, asked.getLongExtra(ImagePicker.EXTRA_IMAGE_MAX_SIZE, 0));
        // The rendered two-line image is returned as the capture result. Recognition yields the
        // lines joined by a newline, that text is translated, and one history row is stored.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(render("早上好", "朋友")));
        // awaitText polls for up to about 30 s (3000 × 10 ms) while background recognition and
        // translation run.
        assertEquals("सुबह अच्छा दोस्त", awaitText(screen.targetText));
        assertEquals("早上好\n朋友", screen.sourceText.getText().toString());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(1, DatabaseUtils.queryNumEntries(screen.getHistoryDatabase().open().database, "translator"));
    }

    @Test
    public void translateSendsTypedTextAndReportsEmptyOrOfflineInput() throws Exception {
        open();
        View translate = screen.findViewById(R.id.button);
        // With an empty source the click only shows the enter_text snackbar.
        translate.performClick();
        assertEquals(screen.getString(R.string.enter_text), snackbar(screen));
        screen.sourceText.setText("你好 朋友");
        translate.performClick();
        assertEquals("नमस्ते दोस्त", awaitText(screen.targetText));
        // With no active network, the third click reports no_internet instead of translating.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        translate.performClick();
        assertEquals(screen.getString(R.string.no_internet), snackbar(screen));
    }

    @Test
    public void swapExchangesTheLanguagesAndRetranslatesTheSource() throws Exception {
        open();
        screen.sourceText.setText("नमस्ते दोस्त");
        // Swap exchanges the labels and AdCounter's codes, so the target code becomes zh-CN and
        // the Hindi source text is translated into Chinese.
        screen.swapButton.performClick();
        assertEquals("Hindi", screen.sourceLanguageText.getText().toString());
        assertEquals("Chinese", screen.targetLanguageText.getText().toString());
        assertEquals("zh-CN", AdCounter.targetCode);
        assertEquals("你好朋友", awaitText(screen.targetText));
    }

    @Test
    public void speakCopyClearShareHistoryAndUp() {
        // Registering Hindi lets the shadow engine accept the hi locale that the speak card sets.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        open();
        // Copy with an empty target shows nothing_to_copy instead of touching the clipboard.
        screen.cardCopy.performClick();
        assertEquals(screen.getString(R.string.nothing_to_copy), snackbar(screen));
        screen.sourceText.setText("你好");
        screen.targetText.setText("नमस्ते");
        screen.cardTargetSpeak.performClick();
        ShadowTextToSpeech tts = shadowOf(screen.tts);
        // Engine start-up completes through its init listener, so the test reports SUCCESS by
        // hand; only then is the queued text spoken.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("नमस्ते", tts.getLastSpokenText());
        assertEquals(new Locale("hi"), tts.getCurrentLanguage());
        screen.cardCopy.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("नमस्ते", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.cardShare.performClick();
        // Share starts a chooser, and the actual send intent is carried inside its EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("नमस्ते", send.getStringExtra(Intent.EXTRA_TEXT));
        screen.cardClear.performClick();
        // Joining both fields checks that source and target were both emptied.
        assertEquals("", screen.sourceText.getText().toString() + screen.targetText.getText());
        shadowOf(screen).clickMenuItem(R.id.history);
        assertEquals(TextHistoryListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressClosesTheScreenAndCounts() {
        // With a step of 1 and a threshold of 5, one back press moves the count from 0 to 1, below
        // the threshold, so the count stays at 1.
        config.put("count_increment", 1);
        config.put("ads_count", 5);
        open();
        // This clears anything counted during setup, so the assertion sees only the back press.
        AdCounter.count = 0;
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(1, AdCounter.count);
    }

    @Test
    public void bannersFollowTheirTagsAndTheInterstitialShowsAtTheThresholdThenReloads() {
        config.put("app_topbanner_tag", "come");
        // ads_count 1 with count_reset 0: at count 1, updateAdCounter reaches the threshold, shows
        // the interstitial and puts the count back to 0.
        config.put("ads_count", 1);
        config.put("count_reset", 0);
        config.put("app_interstitialsecond_tag", "come");
        MobileAds.setFillForTests(true);
        open();
        assertTrue(screen.adTopContainer.getChildAt(0) instanceof AdView);
        // No bottom-banner tag is set, so that container stays hidden.
        assertEquals(View.GONE, screen.adBottomContainer.getVisibility());
        InterstitialAd first = screen.getInterstitialAd();
        assertNotNull(first);
        AdCounter.count = 1;
        screen.updateAdCounter();
        assertEquals(0, AdCounter.count);
        assertTrue(first.getFullScreenContentCallback() instanceof FullScreenCallback);
        // Idling lets the replacement interstitial load, and it is a different instance from the
        // one shown.
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getInterstitialAd());
        assertTrue(screen.getInterstitialAd() != first);
    }
}
