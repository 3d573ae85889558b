/*
 * Robolectric tests for the alphabet lesson screen. They cover opening it from the home card,
 * paging letter cards and their two translated outputs, offline and failing-translation cards, up
 * and back navigation, interstitial counting, and banner placement and lifecycle. Each test gets a
 * freshly started TranslationServer and a zeroed AdCounter. Remote config defaults come from the
 * config map only when controller() runs, so a test must put its entries before calling it.
 * tearDown stops the server and empties the defaults so no test inherits another's settings.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import app.translate.AdDismissCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import translationservice.TranslationServer;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class LearnAlphabetActivityTest {
    /**
     * JUnit builds a new test instance per method, so this map starts empty in each test and holds
     * only what that test puts before controller().
     */
    private final Map<String, Object> config = new HashMap<>();
    private TranslationServer server;

    @Before
    public void setUp() throws Exception {
        server = TranslationServer.start();
        // AdCounter.count is static and outlives each activity, so it is zeroed here to make exact
        // counts such as 1 and 2 in the up/back test hold.
        AdCounter.count = 0;
        // With fill off, setup loads no interstitial; the counter test relies on this when it
        // asserts the ad is still null after setup.
        MobileAds.setFillForTests(false);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the defaults a test installed so a later test that sets no config sees none of
        // them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        MobileAds.setFillForTests(false);
    }

    private ActivityController<LearnAlphabetActivity> controller() {
        // Defaults are applied before the activity is built and set up, so values read during
        // creation, such as the banner tag, already reflect the map.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        return Robolectric.buildActivity(LearnAlphabetActivity.class);
    }

    private static String text(LearnAlphabetActivity a, int id) {
        // Only child 0 is read; the paging test asserts the flipper keeps a single child, so child
        // 0 is the card on screen.
        return ((TextView) a.viewFlipper.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** Waits until the card's translation task has hidden its spinner. */
    private static void await(LearnAlphabetActivity a) throws InterruptedException {
        // Polls at most 300 times with 10 ms sleeps, about 3 seconds, while the spinner is
        // visible. Each pass idles the main looper so work posted back from the translation runs.
        // If the spinner never hides, it returns quietly and the next assertion fails instead.
        View bar = a.viewFlipper.getChildAt(0).findViewById(R.id.progressBar);
        for (int i = 0; i < 300 && bar.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void homeCardShowsLetterATranslatedAndTheButtonsStepAndStopAtBothEnds() throws Exception {
        // Goes through the home card click so the lesson is built from the exact intent
        // MainActivity starts.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.learnalphabet).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        LearnAlphabetActivity a = Robolectric.buildActivity(LearnAlphabetActivity.class, intent).setup().get();
        await(a);
        assertEquals("A", text(a, R.id.label1));
        assertEquals("A for Apple", text(a, R.id.translatedText));
        assertEquals("Chinese", text(a, R.id.lang1_header));
        assertEquals("苹果", text(a, R.id.output1));
        assertEquals("A for 苹果", text(a, R.id.output2));
        assertEquals("Hindi", text(a, R.id.lang2_header));
        assertEquals("सेब", text(a, R.id.output3));
        assertEquals("A for सेब", text(a, R.id.output4));
        // Prev on the first card leaves it on A; no await is needed because no new card loads.
        a.prevButton.performClick();
        assertEquals("A", text(a, R.id.label1));
        // Three steps from A (index 0) land on D (index 3), whose outputs are then checked.
        for (int i = 0; i < 3; i++) {
            a.nextButton.performClick();
            await(a);
        }
        assertEquals("D for Dog", text(a, R.id.translatedText));
        assertEquals("狗", text(a, R.id.output1));
        assertEquals("कुत्ता", text(a, R.id.output3));
        // One step back from D lands on C, showing that prev also reloads the translations.
        a.prevButton.performClick();
        await(a);
        assertEquals("C for Cat", text(a, R.id.translatedText));
        assertEquals("猫", text(a, R.id.output1));
        // Thirty steps from C (index 2) would pass index 32, but the index stops at 25, the card
        // for Z. The flipper still has one child, so cards replace each other rather than pile up.
        for (int i = 0; i < 30; i++) {
            a.nextButton.performClick();
            await(a);
        }
        assertEquals(25, a.currentIndex);
        assertEquals("Z for Zebra", text(a, R.id.translatedText));
        assertEquals(1, a.viewFlipper.getChildCount());
    }

    @Test
    public void offlineShowsTheToastAndAFailingServiceLeavesTheOutputsEmpty() throws Exception {
        // The current network is kept so it can be restored once the offline part is done.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        LearnAlphabetActivity a = controller().setup().get();
        // With no active network the screen shows the no-internet toast, and the first card's
        // output stays empty without waiting on the spinner.
        assertEquals(a.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.output1));
        // With the network back but the server stopped, the next card's translation request fails.
        // The card still moves to B and hides its spinner, but both outputs stay empty.
        shadowOf(manager).setActiveNetworkInfo(network);
        server.stop();
        a.nextButton.performClick();
        await(a);
        assertEquals("B for Ball", text(a, R.id.translatedText));
        assertEquals(View.GONE, a.viewFlipper.getChildAt(0).findViewById(R.id.progressBar).getVisibility());
        assertEquals("", text(a, R.id.output1));
        assertEquals("", text(a, R.id.output4));
    }


    @Test
    public void upOpensHomeAndBackClosesTheScreenBothCountingTowardAds() {
        // An ads_count of 5 stays above the two counted actions, and count_increment 1 makes each
        // action add exactly one.
        config.put("ads_count", 5);
        config.put("count_increment", 1);
        LearnAlphabetActivity a = controller().setup().get();
        shadowOf(a).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_CLEAR_TOP alone; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
        assertEquals(1, AdCounter.count);
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(2, AdCounter.count);
    }

    @Test
    public void adCounterPreloadsAtLoadAdsCountAndLogsInAppAdsOnlyWhenOn() {
        // Trace: fill is off during setup, so no ad is held. With fill on, count 2 equals
        // load_ads_count and the call adds 2 to reach 4, loading an interstitial. From 4, which is
        // in_app_ads_count, it goes to 6, still below ads_count 9.
        config.put("ads_count", 9);
        config.put("load_ads_count", 2);
        config.put("in_app_ads_count", 4);
        config.put("count_increment", 2);
        LearnAlphabetActivity a = controller().setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(a.interstitialAd);
        MobileAds.setFillForTests(true);
        AdCounter.count = 2;
        a.updateAdCounter();
        ShadowLooper.idleMainLooper();
        assertEquals(4, AdCounter.count);
        assertNotNull(a.interstitialAd);
        // The inapp_ads event count is taken before the two calls made from count 4. Across them
        // it grows by exactly one, and only the second runs with inapp_ads set to On.
        int logged = Collections.frequency(a.firebaseAnalytics.getLoggedEvents(), "inapp_ads");
        a.updateAdCounter();
        assertEquals(6, AdCounter.count);
        config.put("inapp_ads", "On");
        // Putting into the map alone does not reach remote config, so the defaults are applied
        // again before the next call.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        AdCounter.count = 4;
        a.updateAdCounter();
        assertEquals(6, AdCounter.count);
        assertEquals(logged + 1, Collections.frequency(a.firebaseAnalytics.getLoggedEvents(), "inapp_ads"));
    }

    @Test
    public void interstitialShowsAtItsThresholdAndOnDismissTheNextOneLoads() {
        // Fill is turned on before setup so an interstitial is already held when the screen
        // starts; count_reset 1 is the value the counter drops to once it reaches ads_count 3.
        config.put("ads_count", 3);
        config.put("count_reset", 1);
        MobileAds.setFillForTests(true);
        LearnAlphabetActivity a = controller().setup().get();
        ShadowLooper.idleMainLooper();
        InterstitialAd shown = a.interstitialAd;
        assertNotNull(shown);
        AdCounter.count = 3;
        // At the threshold the held ad gets an AdDismissCallback and the count drops to 1. After
        // idling, the screen holds a different ad object, so the one just shown is not reused.
        a.updateAdCounter();
        assertEquals(1, AdCounter.count);
        assertTrue(shown.getFullScreenContentCallback() instanceof AdDismissCallback);
        ShadowLooper.idleMainLooper();
        assertNotNull(a.interstitialAd);
        assertNotSame(shown, a.interstitialAd);
    }

    @Test
    public void bannerTagComeFillsItsContainerElseTheContainerHidesAndAnIdleBannerFollowsTheScreen() {
        // The upper-case COME still fills the top container. With no bottom tag, the bottom
        // container is hidden, yet its banner is still paused and destroyed with the activity's
        // lifecycle.
        config.put("app_topbanner_tag", "COME");
        ActivityController<LearnAlphabetActivity> controller = controller();
        LearnAlphabetActivity a = controller.setup().get();
        ShadowLooper.idleMainLooper();
        assertSame(a.topAdView, a.topAdContainer.getChildAt(0));
        assertEquals(View.GONE, a.bottomAdContainer.getVisibility());
        controller.pause();
        assertTrue(a.bottomAdView.isPaused());
        controller.stop().destroy();
        assertTrue(a.bottomAdView.isDestroyed());
        assertTrue(a.topAdView.isDestroyed());
    }
}
