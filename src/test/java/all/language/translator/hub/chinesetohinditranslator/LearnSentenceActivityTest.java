/*
 * Robolectric tests for the sentence lessons, walking from the home card to the category list,
 * then the subcategory list, then the paged text details. Taps record the picked category in
 * GrammarSelection.title and the subcategory in GrammarData.subcategory. The tests also cover an
 * existing database being kept, offline and failing translations, up and back on all three
 * screens, and interstitials and banners on each screen. open() is the shared path: it applies the
 * config map as remote config defaults, walks the three screens and stores them in fields for
 * later assertions. Any config entries must therefore be put before calling it.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.translate.AdDismissCallback;
import app.translate.GrammarData;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import translate.GrammarSelection;
import translationservice.TranslationServer;
import util.AdCounter;

/** The sentence lessons: categories, subcategories and the text details screen. */
@RunWith(RobolectricTestRunner.class)
public class LearnSentenceActivityTest {
    private final Map<String, Object> config = new HashMap<>();
    private TranslationServer server;
    /**
     * These three screen fields are set only by open(); a test that skips it, such as the database
     * test, leaves them null.
     */
    private LearnSentenceActivity sentences;
    private SubcategoryActivity subcategories;
    private TextDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        server = TranslationServer.start();
        AdCounter.count = 0;
        MobileAds.setFillForTests(false);
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        MobileAds.setFillForTests(false);
    }

    /** The rows' texts of a list; a tap on row {@code tap} (if >= 0) opens the next screen. */
    private static String rows(Activity screen, int list, int tap) {
        RecyclerView view = screen.findViewById(list);
        // A RecyclerView has no row views until it is measured and laid out, so a 1000 by 1000
        // pass is forced before its children are read.
        view.measure(1000, 1000);
        view.layout(0, 0, 1000, 1000);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Joins each row's categoryItemText with ", ", so two rows read as "Greetings, Daily
            // Life".
            texts.append(i == 0 ? "" : ", ").append(((TextView) view.getChildAt(i).findViewById(R.id.categoryItemText)).getText());
        }
        if (tap >= 0) {
            // Tap must be below the child count, because getChildAt returns null past the last row
            // and the click would throw.
            view.getChildAt(tap).performClick();
        }
        return texts.toString();
    }

    /** Opens the sentence screen from the home card, then the second category and its first subcategory. */
    private void open() {
        // Defaults go in before the home screen is built, so every screen opened from it reads the
        // test's config.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.learnsentence).performClick();
        sentences = Robolectric.buildActivity(LearnSentenceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Taps row 1, "Daily Life", which both records it as the selected title and starts the
        // subcategory screen read on the next lines.
        assertEquals("Greetings, Daily Life", rows(sentences, R.id.recycler_view, 1));
        assertEquals("Daily Life", GrammarSelection.title);
        Intent next = shadowOf(sentences).getNextStartedActivity();
        subcategories = Robolectric.buildActivity(SubcategoryActivity.class, next).setup().get();
        assertEquals("Daily Life", subcategories.toolbar.getTitle());
        // Taps row 0, "Food", which becomes GrammarData.subcategory and the details screen's
        // toolbar title.
        assertEquals("Food, Family", rows(subcategories, R.id.subcategory_list, 0));
        assertEquals("Food", GrammarData.subcategory);
        next = shadowOf(subcategories).getNextStartedActivity();
        details = Robolectric.buildActivity(TextDetailsActivity.class, next).setup().get();
    }

    private String text(int id) throws InterruptedException {
        View page = details.viewFlipper.getChildAt(0);
        // Uses the same wait as the alphabet test: up to 300 looper idles 10 ms apart while the
        // page's loading indicator shows. It waits before every read, so each field is checked
        // after any pending translation settles.
        for (int i = 0; i < 300 && page.findViewById(R.id.loadingIndicator).getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void homeCardListsCategoriesThenSubcategoriesThenTranslatedTextsPagedToTheEnds() throws Exception {
        open();
        assertEquals("Food", details.toolbar.getTitle());
        // The details screen opens on the first of the two Food texts, each shown with its
        // translation into both languages.
        assertEquals("I eat rice every day.", text(R.id.input_text));
        assertEquals("Chinese", text(R.id.inputLanguage));
        assertEquals("我吃米饭 every day.", text(R.id.inputLanguageDetails));
        assertEquals("Hindi", text(R.id.outputLanguage));
        assertEquals("मैं खाना चावल every day.", text(R.id.outputLanguageDetails));
        // Prev on the first text stays put. Next moves to the second text, and a further next
        // leaves currentIndex at 1, the last index.
        details.prevButton.performClick();
        assertEquals("I eat rice every day.", text(R.id.input_text));
        details.nextButton.performClick();
        assertEquals("We drink water and tea.", text(R.id.input_text));
        assertEquals("我们喝水 and 茶", text(R.id.inputLanguageDetails));
        assertEquals("हम पीना पानी and चाय", text(R.id.outputLanguageDetails));
        details.nextButton.performClick();
        assertEquals(1, details.currentIndex);
        details.prevButton.performClick();
        assertEquals("I eat rice every day.", text(R.id.input_text));
    }

    @Test
    public void anExistingDatabaseIsNotOverwrittenByTheAsset() {
        // A data.db file is created, given a grammer table with one row and closed before the
        // screen starts. The list then shows only "Mine", so the bundled asset is not copied over
        // an existing file.
        File path = RuntimeEnvironment.getApplication().getDatabasePath("data.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        db.execSQL("CREATE TABLE grammer (cat TEXT, subcat TEXT, text TEXT)");
        db.execSQL("INSERT INTO grammer VALUES ('Mine', 'One', 'hello')");
        db.setVersion(1);
        db.close();
        LearnSentenceActivity screen = Robolectric.buildActivity(LearnSentenceActivity.class).setup().get();
        assertEquals("Mine", rows(screen, R.id.recycler_view, -1));
    }

    @Test
    public void offlineDetailsShowTheToastAndAFailingServiceLeavesTheTranslationsEmpty() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Going offline before open() means the details screen raises the no-internet toast when
        // it first loads.
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        assertEquals(details.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.inputLanguageDetails));
        // The network returns but the server is stopped, so moving to the second text fails its
        // translation: the text shows, the indicator hides and both translations stay empty.
        shadowOf(manager).setActiveNetworkInfo(network);
        server.stop();
        details.nextButton.performClick();
        assertEquals("We drink water and tea.", text(R.id.input_text));
        assertEquals(View.GONE, details.viewFlipper.getChildAt(0).findViewById(R.id.loadingIndicator).getVisibility());
        assertEquals("", text(R.id.inputLanguageDetails));
        assertEquals("", text(R.id.outputLanguageDetails));
    }

    @Test
    public void upGoesOneScreenBackAndBackClosesEachScreenCountingTowardAds() {
        // Each screen's checks are relative to the count read just before them, so they hold
        // however many taps open() itself counted.
        config.put("ads_count", 9);
        config.put("count_increment", 1);
        open();
        AppCompatActivity[] screens = {sentences, subcategories, details};
        // Paired by index with screens: the home screen is up from the categories, the categories
        // are up from the subcategories, and the subcategories are up from the details.
        Class<?>[] parents = {MainActivity.class, LearnSentenceActivity.class, SubcategoryActivity.class};
        for (int i = 0; i < 3; i++) {
            int count = AdCounter.count;
            shadowOf(screens[i]).clickMenuItem(android.R.id.home);
            Intent up = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(parents[i].getName(), up.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
            assertEquals(count + 1, AdCounter.count);
            screens[i].getOnBackPressedDispatcher().onBackPressed();
            assertTrue(screens[i].isFinishing());
            assertEquals(count + 2, AdCounter.count);
        }
    }

    @Test
    public void eachScreenShowsItsInterstitialAtTheThresholdAndLoadsTheNextAndFillsItsComeBanners() {
        // The lower-case "come" and mixed-case "Come" tags both fill their containers, so the
        // banner tag match ignores case.
        config.put("ads_count", 7);
        config.put("app_topbanner_tag", "come");
        config.put("app_bottombanner_tag", "Come");
        MobileAds.setFillForTests(true);
        open();
        ShadowLooper.idleMainLooper();
        InterstitialAd[] shown = {sentences.interstitialAd, subcategories.interstitialAd, details.interstitialAd};
        // The sentence screen names its counter method updateAdCounter, while the other two use
        // handleAdCounter.
        Runnable[] counters = {sentences::updateAdCounter, subcategories::handleAdCounter, details::handleAdCounter};
        for (int i = 0; i < 3; i++) {
            assertNotNull(shown[i]);
            // Setting the count to exactly ads_count 7 makes each screen show its held ad and
            // reset the count to 0.
            AdCounter.count = 7;
            counters[i].run();
            assertEquals(0, AdCounter.count);
            assertTrue(shown[i].getFullScreenContentCallback() instanceof AdDismissCallback);
        }
        // One idle after all three shows lets every screen replace its shown ad with a new one.
        ShadowLooper.idleMainLooper();
        assertNotSame(shown[0], sentences.interstitialAd);
        assertNotSame(shown[1], subcategories.interstitialAd);
        assertNotSame(shown[2], details.interstitialAd);
        // Containers and banners are paired by index, top then bottom for each screen; each
        // container's first child must be its screen's banner object.
        FrameLayout[] containers = {sentences.topAdContainer, sentences.bottomAdContainer, subcategories.topAdContainer,
                subcategories.bottomAdContainer, details.adtopviewcontainer, details.adviewcontainer};
        Object[] banners = {sentences.topAdView, sentences.bottomAdView, subcategories.topBannerAd,
                subcategories.bottomBannerAd, details.adtopView, details.mAdView};
        for (int i = 0; i < 6; i++) {
            assertSame(banners[i], containers[i].getChildAt(0));
        }
    }
}
