/*
 * Tests the history list and the history detail screen. Each test fills a map of remote-config
 * defaults, applied just before an activity is built. setUp puts the static AdCounter pair and
 * counter back through TextTranslateTest.resetPair, and tearDown empties the defaults and turns ad
 * fill off, so no test leaks into the next. Rows are either written straight into HistoryDatabase
 * or produced end to end by translating against a local TranslationServer. The list's RecyclerView
 * is laid out by hand so its rows can be found and clicked. The detail screen takes its texts from
 * AdCounter.sourceTextValue and targetTextValue, which openEntry sets before building it.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.translate.AdDismissCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import data.HistoryDatabase;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import translationservice.TranslationServer;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class TextHistoryTest {
    /**
     * Remote-config defaults for the activity under test. Tests add keys before opening, and the
     * map takes effect only when openList, openEntry or openFromHome passes it to
     * setDefaultsAsync.
     */
    final Map<String, Object> config = new HashMap<>();

    @Before
    public void setUp() {
        // AdCounter fields are static and outlive each test, so the pair goes back to Chinese to
        // Hindi and the counter to zero.
        TextTranslateTest.resetPair();
        MobileAds.setFillForTests(false);
        // ads_count 50 with count_increment 1 keeps ordinary tests far from the interstitial; the
        // ad tests lower ads_count to 1.
        config.put("ads_count", 50);
        config.put("count_increment", 1);
    }

    @After
    public void tearDown() {
        // Empties the defaults so a later test does not inherit keys such as the banner tags.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        MobileAds.setFillForTests(false);
    }

    /**
     * pairs alternates input and output texts and must hold an even count; each pair is saved as
     * Chinese to Hindi. Rows and defaults are both in place before the activity is built, so it
     * reads them on creation.
     */
    TextHistoryListActivity openList(String... pairs) {
        HistoryDatabase history = new HistoryDatabase(RuntimeEnvironment.getApplication());
        for (int i = 0; i < pairs.length; i += 2) {
            history.saveTranslation(pairs[i], pairs[i + 1], "Chinese", "Hindi");
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        TextHistoryListActivity list = Robolectric.buildActivity(TextHistoryListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * The RecyclerView is measured and laid out by hand at exactly 1080 by 1920 so its view
     * holders get bound. A position with no bound holder yields null, and then itemView throws a
     * NullPointerException.
     */
    static View row(TextHistoryListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.historyList);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the given button of the most recent dialog, which must be an androidx AlertDialog,
     * then idles so the click's effects apply before the next assertion.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The static texts are set before the activity is built because the detail screen reads them
     * when it is created.
     */
    TextHistoryActivity openEntry(String source, String target) {
        AdCounter.sourceTextValue = source;
        AdCounter.targetTextValue = target;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        TextHistoryActivity entry = Robolectric.buildActivity(TextHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return entry;
    }

    @Test
    public void twoTranslationsFromTheStartAreListedNewestFirstAndOpenInTheDetailScreen() throws Exception {
        // The server is needed only for the two translations; it is stopped before the list opens,
        // and the list still shows both rows.
        TranslationServer server = TranslationServer.start();
        try {
            TextTranslateActivity text = TextTranslateTest.openFromHome(config);
            TextTranslateTest.translate(text, "我爱中国。");
            TextTranslateTest.translate(text, "早上好，朋友。");
        } finally {
            server.stop();
        }
        // The list is reached as a user reaches it, through the home menu's history item, by
        // replaying the intent that item starts.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.history);
        Intent intent = shadowOf(home).getNextStartedActivity();
        TextHistoryListActivity list = Robolectric.buildActivity(TextHistoryListActivity.class, intent).setup().get();
        assertEquals(2, list.historyAdapter.getItemCount());
        // Position 0 holds the newest entry, so the second translation comes first.
        View newest = row(list, 0);
        assertEquals("早上好，朋友。", text(newest, R.id.historyInput).trim());
        assertEquals("सुबह अच्छा ， दोस्त 。", text(newest, R.id.historyOutput));
        assertEquals("Chinese --> Hindi", text(newest, R.id.historyLanguages));
        assertEquals("मैं प्यार चीन 。", text(row(list, 1), R.id.historyOutput));

        // Clicking a row starts the detail screen; built from that intent, it shows both texts and
        // a title made from the language pair.
        newest.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TextHistoryActivity.class.getName(), open.getComponent().getClassName());
        TextHistoryActivity entry = Robolectric.buildActivity(TextHistoryActivity.class, open).setup().get();
        assertEquals("早上好，朋友。", entry.sourcetext.getText().toString());
        assertEquals("सुबह अच्छा ， दोस्त 。", entry.targettext.getText().toString());
        assertEquals("Chinese ---> Hindi Text Translator", entry.toolbar.getTitle().toString());
    }

    @Test
    public void deleteOneAndClearAllAskFirstHideTheBannersMeanwhileAndCancelKeeps() {
        // Both banners are turned on so the test can check that they hide while a dialog is open
        // and come back after either answer.
        config.put("app_topbanner_tag", "come");
        config.put("app_bottombanner_tag", "come");
        TextHistoryListActivity list = openList("水", "पानी", "茶", "चाय", "你好", "नमस्ते");
        assertEquals(3, AdCounter.historyItems.size());
        // Newest first, position 1 is the 茶 entry, saved second; a long press asks before deleting
        // it.
        row(list, 1).performLongClick();
        assertEquals(View.GONE, list.adTopContainer.getVisibility());
        assertEquals(View.GONE, list.adBottomContainer.getVisibility());
        // Cancelling keeps all three rows and shows the top banner again.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, list.historyAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.adTopContainer.getVisibility());
        row(list, 1).performLongClick();
        // Confirming removes only that row, leaving नमस्ते and then पानी.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, list.historyAdapter.getItemCount());
        assertEquals("नमस्ते", AdCounter.historyItems.get(0).outputText);
        assertEquals("पानी", AdCounter.historyItems.get(1).outputText);
        assertEquals(View.VISIBLE, list.adBottomContainer.getVisibility());

        // Clear all asks in the same way, and only the positive answer empties the adapter and the
        // translator table.
        shadowOf(list).clickMenuItem(R.id.clearHistory);
        assertEquals(View.GONE, list.adTopContainer.getVisibility());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.historyAdapter.getItemCount());
        shadowOf(list).clickMenuItem(R.id.clearHistory);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, list.historyAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.adTopContainer.getVisibility());
        // queryNumEntries reads the table itself, which shows the rows are gone from storage and
        // not only from the adapter.
        assertEquals(0, DatabaseUtils.queryNumEntries(list.historyDatabase.database, "translator"));
    }

    @Test
    public void anEntryMadeTheOtherWayTurnsThePairRoundBeforeOpening() {
        TextHistoryListActivity list = openList("水", "पानी");
        // A second HistoryDatabase on the list's context writes the reversed entry; reloadList
        // rereads the table, putting that entry newest, at position 0.
        new HistoryDatabase(list).saveTranslation("नमस्ते", "你好", "Hindi", "Chinese");
        list.reloadList();
        // Opening an entry sets the static pair to the entry's own direction, here Hindi with code
        // hi and target tag zh, plus its texts. Opening a Chinese to Hindi entry afterwards turns
        // the pair back.
        row(list, 0).performClick();
        assertEquals("Hindi", AdCounter.sourceLanguage);
        assertEquals("hi", AdCounter.sourceCode);
        assertEquals("zh", AdCounter.targetLocaleTag);
        assertEquals("नमस्ते", AdCounter.sourceTextValue);
        row(list, 1).performClick();
        assertEquals("Chinese", AdCounter.sourceLanguage);
        assertEquals("zh-CN", AdCounter.sourceCode);
        assertEquals("hi", AdCounter.targetLocaleTag);
    }

    @Test
    public void listBannersInterstitialUpAndBack() {
        // Only the bottom tag is set, so the top container stays GONE. With ads_count 1 and
        // count_reset 0, going up takes the count to 1; back then shows the interstitial and
        // resets the count to 0.
        config.put("app_bottombanner_tag", "COME");
        config.put("ads_count", 1);
        config.put("count_reset", 0);
        MobileAds.setFillForTests(true);
        TextHistoryListActivity list = openList();
        assertEquals(View.GONE, list.adTopContainer.getVisibility());
        assertTrue(list.adBottomContainer.getChildAt(0) instanceof AdView);
        InterstitialAd first = list.interstitialAd;
        assertNotNull(first);
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AdCounter.count);
        list.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(0, AdCounter.count);
        assertTrue(first.getFullScreenContentCallback() instanceof AdDismissCallback);
        // Idling lets a new interstitial take the place of the shown one.
        ShadowLooper.idleMainLooper();
        assertNotSame(first, list.interstitialAd);
    }

    @Test
    public void detailSpeaksEitherTextWhereTheLanguageIsAvailable() {
        // Only Hindi is available, so once both engines report SUCCESS the source speak card hides
        // and the target one shows.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        TextHistoryActivity entry = openEntry("你好", "नमस्ते");
        // Each engine's init listener is invoked by hand to report SUCCESS.
        shadowOf(entry.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(entry.tts1).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.GONE, entry.cardsourcespeak.getVisibility());
        assertEquals(View.VISIBLE, entry.cardtargetspeak.getVisibility());
        TextToSpeech first = entry.tts1;
        // The tap shuts the old tts1 down and makes a new engine, so that engine's listener must
        // fire before the text is spoken.
        entry.cardtargetspeak.performClick();
        assertTrue(shadowOf(first).isShutdown());
        shadowOf(entry.tts1).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("नमस्ते", shadowOf(entry.tts1).getLastSpokenText());
        // With Chinese still unavailable, the source tap shows lang_not_available instead of
        // speaking. After zh_CN is added, the same tap speaks the source text.
        entry.cardsourcespeak.performClick();
        shadowOf(entry.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(TextTranslateTest.shows(entry, R.string.lang_not_available));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("zh", "CN"));
        entry.cardsourcespeak.performClick();
        shadowOf(entry.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("你好", shadowOf(entry.tts).getLastSpokenText());
        assertEquals(3, AdCounter.count);
    }

    @Test
    public void detailCopiesEitherTextAndSharesTheTarget() {
        // With an empty source, copying it reports text_empty while the target still copies.
        // Setting the source afterwards shows that copy reads the field's current text.
        TextHistoryActivity entry = openEntry("", "नमस्ते");
        ClipboardManager clipboard = entry.getSystemService(ClipboardManager.class);
        entry.cardheadercopy.performClick();
        assertTrue(TextTranslateTest.shows(entry, R.string.text_empty));
        entry.cardcopy.performClick();
        assertTrue(TextTranslateTest.shows(entry, R.string.text_copied));
        assertEquals("नमस्ते", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        entry.sourcetext.setText("你好");
        entry.cardheadercopy.performClick();
        assertEquals("你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the target text.
        entry.cardshare.performClick();
        Intent send = shadowOf(entry).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("नमस्ते", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(4, AdCounter.count);
    }

    @Test
    public void detailBannersInterstitialUpAndBack() {
        // Mirrors the list test: only the top banner is set, and up goes to the history list with
        // exactly FLAG_ACTIVITY_CLEAR_TOP.
        config.put("app_topbanner_tag", "come");
        config.put("ads_count", 1);
        config.put("count_reset", 0);
        MobileAds.setFillForTests(true);
        TextHistoryActivity entry = openEntry("水", "पानी");
        assertTrue(entry.adtopviewcontainer.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, entry.adviewcontainer.getVisibility());
        InterstitialAd first = entry.interstitialAd;
        assertNotNull(first);
        shadowOf(entry).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(entry).getNextStartedActivity();
        assertEquals(TextHistoryListActivity.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
        entry.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(entry.isFinishing());
        assertEquals(0, AdCounter.count);
        assertTrue(first.getFullScreenContentCallback() instanceof AdDismissCallback);
        ShadowLooper.idleMainLooper();
        assertNotSame(first, entry.interstitialAd);
    }
}
