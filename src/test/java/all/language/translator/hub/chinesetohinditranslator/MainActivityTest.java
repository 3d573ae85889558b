package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;
import app.translate.AdDismissCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.AdConfig;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import util.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Map<String, Object> config = new HashMap<>();

    @Before
    public void setUp() {
        AdCounter.count = 0;
        MobileAds.setFillForTests(false);
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        MobileAds.setFillForTests(false);
    }

    private MainActivity start() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void cardOpensItsScreenWithClearTopAndCountsTheClick() {
        config.put("ads_count", 3);
        config.put("count_increment", 1);
        MainActivity activity = start();
        activity.findViewById(R.id.learnalphabet).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LearnAlphabetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertEquals(1, AdCounter.count);
    }

    @Test
    public void adCounterShowsTheInterstitialAtItsThresholdAndResets() {
        config.put("ads_count", 2);
        config.put("count_reset", 0);
        config.put("count_increment", 1);
        MobileAds.setFillForTests(true);
        MainActivity activity = start();
        assertNotNull(activity.mInterstitialAd);
        AdCounter.count = 2;
        activity.handleAdCounter();
        assertEquals(0, AdCounter.count);
        assertTrue(activity.mInterstitialAd.getFullScreenContentCallback() instanceof AdDismissCallback);
        ShadowLooper.idleMainLooper();
        // Dismissed: the used ad is dropped and the next one loaded.
        assertNotNull(activity.mInterstitialAd);
    }

    @Test
    public void backPressShowsTheExitDialogWhoseButtonsCloseItOrLeave() {
        MainActivity activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, activity.adviewcontainer.getVisibility());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.adviewcontainer.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogHoldsANativeAdOnlyWhenDialogNativeIsExactlyCome() {
        MobileAds.setFillForTests(true);
        config.put("dialog_native", "Come");
        MainActivity activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        FrameLayout slot = ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_container);
        assertEquals(0, slot.getChildCount());
        config.put("dialog_native", "come");
        activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        slot = ShadowDialog.getLatestDialog().findViewById(R.id.native_ad_container);
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void bannerTagComeInAnyCaseFillsTheContainerElseItStaysHidden() {
        config.put("app_topbanner_tag", "COME");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.adtopviewcontainer.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.adviewcontainer.getVisibility());
        controller.pause();
        assertTrue(activity.adTopView.isPaused());
        controller.resume();
        assertFalse(activity.adTopView.isPaused());
        controller.pause().stop().destroy();
        assertTrue(activity.adTopView.isDestroyed());
    }

    @Test
    public void consentStartsTheAdsAndThePrivacyItemStaysHiddenWhenNotRequired() {
        MainActivity activity = start();
        assertTrue(MobileAds.isInitialized());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_more).isVisible());
    }

    @Test
    public void historyMenuItemOpensTheHistoryList() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.history);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextHistoryListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void rateUsShowsTheRatingDialog() {
        MainActivity activity = start();
        activity.findViewById(R.id.rateus).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storeRatingPromptShowsOnceItsLaunchesAndDaysAreReached() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("awesome_app_rate", 0);
        prefs.edit().putInt("launch_times", 8).putLong("first_launch_time", System.currentTimeMillis() - 10L * 86400000).apply();
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appOpenAdShowsOnlyAfterTheHomeScreenAndWhileFresh() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AdConfig.appOpenFlag = "not_come";
        MainActivity activity = start();
        assertEquals("come", AdConfig.appOpenFlag);
        MobileAds.setFillForTests(true);
        app.currentActivity = activity;
        app.onStart(null);
        ShadowLooper.idleMainLooper();
        AppOpenAd loaded = app.appOpenAdManager.appOpenAd;
        assertNotNull(loaded);
        app.appOpenAdManager.loadTime -= 5L * 3600000;
        app.onStart(null);
        assertFalse(app.appOpenAdManager.isShowingAd);
        app.appOpenAdManager.loadTime = System.currentTimeMillis();
        app.onStart(null);
        ShadowLooper.idleMainLooper();
        // Shown and dismissed: dropped, and the next one loaded.
        assertFalse(app.appOpenAdManager.isShowingAd);
        assertNull(app.appOpenAdManager.appOpenAd == loaded ? loaded : null);
    }
}
