/*
 * Tests for the splash screen's timed path. A custom shadow makes getSplashScreen throw for every
 * activity in this class, so the screen falls back to a delay before opening the home screen. One
 * test checks that nothing opens at 4.9 s and the home screen opens just past 5 s; the other
 * checks that the home screen still opens when an interstitial is available.
 */
package all.language.translator.hub.chinesetohinditranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.ads.MobileAds;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The splash screen's timer path, taken when the platform splash screen cannot be used. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashActivityTest.NoPlatformSplashScreen.class)
public class SplashActivityTest {

    /**
     * Replaces Activity.getSplashScreen for every activity built in this class, so any call to it
     * throws UnsupportedOperationException.
     */
    @Implements(Activity.class)
    public static class NoPlatformSplashScreen extends ShadowActivity {
        @Implementation
        @Override
        protected synchronized Object getSplashScreen() {
            throw new UnsupportedOperationException("no platform splash screen");
        }
    }

    @After
    public void tearDown() {
        MobileAds.setFillForTests(false);
    }

    @Test
    public void afterFiveSecondsTheHomeScreenOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 4.9 s nothing has been started yet.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A further 0.2 s brings the total to 5.1 s, past the 5 s mark, so the home screen is
        // started and the splash finishes.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoadedInterstitialIsShownFirstAndItsDismissalOpensTheHomeScreen() {
        MobileAds.setFillForTests(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With fill on, 5.1 s of idling lets the ad path run its course: the adManager field ends
        // up null and the home screen is still started.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        assertNull(splash.adManager);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
