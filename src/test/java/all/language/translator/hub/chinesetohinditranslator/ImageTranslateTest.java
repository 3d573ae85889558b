/*
 * Robolectric tests of the image translate screen, reached through the home screen's image card.
 * This class also provides the static helpers render, awaitText and snackbar that
 * CameraTranslateTest uses. Each test runs against a local TranslationServer with AdCounter set to
 * Chinese → Hindi, and remote config defaults are taken from config when open runs. The tests
 * cover picking and recognising an image (the system photo picker, and the cropping gallery picker
 * below API 33), typed translation with blank or offline input, swap, the speak, copy, share and
 * clear actions, menus, back-press counting, and banner and interstitial loading.
 */
package all.language.translator.hub.chinesetohinditranslator;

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
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import translationservice.TranslationServer;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class ImageTranslateTest {
    /**
     * Remote config values for one test, applied by open, so they must be put before it.
     */
    private final Map<String, Object> config = new HashMap<>();
    private TranslationServer server;
    private ImageTranslateActivity screen;

    @Before
    public void setUp() throws Exception {
        // A fresh service for each test, stopped in tearDown.
        server = TranslationServer.start();
        // AdCounter is static and swap changes its fields, so it is reset before each test.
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
        // Clearing the defaults and ad fill keeps settings from carrying over to the next test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        MobileAds.setFillForTests(false);
    }

    /** A PNG (temp file) of {@code lines} in black Noto Sans CJK on white, as its file Uri. */
    static Uri render(String... lines) throws IOException {
        // Each line gets 100 px of height plus 60 px of margin. Two lines give a 640×260 image
        // with baselines at y = 100 and 200. No lines give a blank 640×60 image, which has no text
        // to recognise.
        BufferedImage image = new BufferedImage(640, 100 * lines.length + 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font("Noto Sans CJK SC", Font.PLAIN, 64));
        for (int i = 0; i < lines.length; i++) {
            // Text is drawn at x = 40 on the baseline 100 × (i + 1), so 64-pt lines do not
            // overlap.
            g.drawString(lines[i], 40, 100 * (i + 1));
        }
        File file = File.createTempFile("ocr", ".png");
        // Temp images are deleted when the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Runs the main looper until {@code view} shows text (background work included). */
    static String awaitText(TextView view) throws InterruptedException {
        // Waits up to about 30 s (3000 × 10 ms) for any text. On timeout it returns the
        // still-empty text instead of failing.
        for (int i = 0; i < 3000 && view.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return view.getText().toString();
    }

    static String snackbar(Activity screen) {
        ShadowLooper.idleMainLooper();
        // Unlike the chat base, this looks up the material snackbar text view through the activity
        // and returns null when none is shown.
        TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Home screen → image card → the image screen. */
    private ImageTranslateActivity open() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.imagetranslate).performClick();
        // The image screen is built from the intent the card started, so it starts exactly as it
        // would from the home screen.
        screen = Robolectric.buildActivity(ImageTranslateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling runs the work posted during setup before the test inspects the screen.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Taps the pick card and answers the picker with {@code image}; returns its request. */
    private Intent pick(Uri image) {
        screen.findViewById(R.id.copy_source_img).performClick();
        // The picker request is captured so that the same intent can be answered and returned for
        // checks on its action and extras.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(image));
        return asked;
    }

    @Test
    public void pickedImageTextIsRecognisedTranslatedAndStored() throws Exception {
        open();
        Intent asked = pick(render("你好", "我爱水"));
        // At the default SDK the screen uses the system photo picker for any image type.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, asked.getAction());
        assertEquals("image/*", asked.getType());
        assertEquals("नमस्ते मैं प्यार पानी", awaitText(screen.targetText));
        assertEquals("你好\n我爱水", screen.sourceText.getText().toString());
        // The progress dialog is closed once recognition and translation finish.
        assertFalse(screen.dialog.isShowing());
        assertEquals(1, DatabaseUtils.queryNumEntries(screen.historyDatabase.open().database, "translator"));
    }

    @Test
    public void belowApi33TheCroppingGalleryPickerIsUsedAndAnImageWithoutTextSaysSo() throws Exception {
        open();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 32 only for the pick, so the screen chooses the cropping gallery
        // picker. The finally block restores the real value even if the pick throws, so later code
        // and tests see the true SDK.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        Intent asked;
        try {
            // A blank image means recognition finds no text.
            asked = pick(render());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("GALLERY", asked.getStringExtra(ImagePicker.EXTRA_IMAGE_PROVIDER));
        assertTrue(asked.getBooleanExtra(ImagePicker.EXTRA_CROP, false));
        assertEquals(1080, asked.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0));
        // This waits up to about 30 s for the progress dialog to close before the no-text snackbar
        // is read.
        for (int i = 0; i < 3000 && screen.dialog.isShowing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(screen.getString(R.string.No_text_found), snackbar(screen));
        // When no text is found, the source field stays empty.
        assertEquals("", screen.sourceText.getText().toString());
    }

    @Test
    public void translateSendsTypedTextAndReportsEmptyOrOfflineInput() throws Exception {
        open();
        View translate = screen.findViewById(R.id.translate_button);
        // A whitespace-only source is treated as empty and gives the no_text_to_translate
        // snackbar.
        screen.sourceText.setText("  ");
        translate.performClick();
        assertEquals(screen.getString(R.string.no_text_to_translate), snackbar(screen));
        screen.sourceText.setText("早上好 朋友");
        translate.performClick();
        assertEquals("सुबह अच्छा दोस्त", awaitText(screen.targetText));
        // The progress bar is hidden again once the translation has arrived.
        assertEquals(View.GONE, screen.getProgressBar().getVisibility());
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        translate.performClick();
        // The offline check gives net_not_available instead of a request.
        assertEquals(screen.getString(R.string.net_not_available), snackbar(screen));
    }

    @Test
    public void swapExchangesTheLanguagesAndRetranslatesTheSource() throws Exception {
        open();
        screen.sourceText.setText("नमस्ते दोस्त");
        // The current engine is kept so the test can show that swap shuts it down.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        screen.findViewById(R.id.swap_lang_button).performClick();
        assertTrue(shadowOf(first).isShutdown());
        assertEquals("Hindi", ((TextView) screen.findViewById(R.id.source_Lang_txt)).getText().toString());
        assertEquals("zh-CN", AdCounter.targetCode);
        // Swap moves both the target code and the locale tag to Chinese.
        assertEquals("zh", AdCounter.targetLocaleTag);
        assertEquals("你好朋友", awaitText(screen.targetText));
    }

    @Test
    public void speakCopyClearShareHistoryAndUp() {
        open();
        screen.findViewById(R.id.copy_trans_img).performClick();
        assertEquals(screen.getString(R.string.no_trans_result), snackbar(screen));
        screen.sourceText.setText("你好");
        screen.targetText.setText("नमस्ते");
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Speaking shuts down the previous engine and creates a new one, so the newest instance is
        // the one under test.
        screen.findViewById(R.id.speaker_target_img).performClick();
        assertTrue(shadowOf(first).isShutdown());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("नमस्ते", tts.getLastSpokenText());
        // The new engine speaks in the target locale tag, hi.
        assertEquals(new Locale("hi"), tts.getCurrentLanguage());
        screen.findViewById(R.id.copy_trans_img).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("नमस्ते", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.share_trans_img).performClick();
        // Share starts a chooser, and the text is in the send intent wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("नमस्ते", send.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.clear_result_img).performClick();
        assertEquals("", screen.sourceText.getText().toString() + screen.targetText.getText());
        shadowOf(screen).clickMenuItem(R.id.history_id);
        assertEquals(TextHistoryListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressClosesTheScreenAndCounts() {
        config.put("count_increment", 1);
        // With a step of 1 and a threshold of 5, one back press moves the count from 0 to 1
        // without showing an ad.
        config.put("ads_count", 5);
        open();
        AdCounter.count = 0;
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(1, AdCounter.count);
    }

    @Test
    public void bannersFollowTheirTagsAndTheInterstitialShowsAtTheThresholdThenReloads() {
        // The uppercase "COME" still turns on the bottom banner, while the unset top tag leaves
        // its container hidden.
        config.put("app_bottombanner_tag", "COME");
        config.put("ads_count", 1);
        config.put("count_reset", 0);
        config.put("app_interstitialsecond_tag", "come");
        MobileAds.setFillForTests(true);
        open();
        assertEquals(View.GONE, screen.adTopViewContainer.getVisibility());
        assertTrue(screen.adContainerView.getChildAt(0) instanceof AdView);
        // interstitialAd is not exposed by the screen, so it is read by reflection.
        InterstitialAd first = ReflectionHelpers.getField(screen, "interstitialAd");
        assertNotNull(first);
        AdCounter.count = 1;
        // With count 1 and ads_count 1, this reaches the threshold, shows the ad and resets the
        // count to count_reset, which is 0.
        screen.handleAdCounter();
        assertEquals(0, AdCounter.count);
        // Idling lets the replacement interstitial load, so the field then holds a new, different
        // ad.
        ShadowLooper.idleMainLooper();
        InterstitialAd next = ReflectionHelpers.getField(screen, "interstitialAd");
        assertNotNull(next);
        assertTrue(next != first);
    }
}
