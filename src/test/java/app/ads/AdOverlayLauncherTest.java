/*
 * Robolectric tests for AdOverlayLauncher on a plain Application, so that started activities can
 * be read from its shadow. They check that createLinePath draws a straight segment. They also
 * check that launchAdOverlay, depending on the parcel's H value, either starts the ads activity
 * carrying the parcel or reports a click and starts the parcel's own target intent.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import launchinfo.LaunchInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdOverlayLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void linePathRunsStraightBetweenThePoints() {
        // A straight line from (2, 1) to (10, 5) has exactly the box of its two ends as its
        // bounds, so any curve or extra point would change them.
        Path path = AdOverlayLauncher.createLinePath(2f, 1f, 10f, 5f);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(2f, 1f, 10f, 5f), bounds);
    }

    @Test
    public void overlayStartsTheAdActivityWithTheParcel() {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.H = 1;
        // Launching from an application context needs FLAG_ACTIVITY_NEW_TASK, which the test
        // checks along with the opened flag passed as true.
        AdOverlayLauncher.launchAdOverlay(app, parcel, true, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Bundle bundle = started.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
        // The parcel is placed in a bundle under the same key used for the bundle extra, and the
        // same instance is read back out of it.
        assertSame(parcel, bundle.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo"));
    }

    @Test
    public void clickOverlayNotifiesTheListenerAndLaunchesTheTarget() {
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        parcel.H = 4;
        int[] clicks = {0};
        parcel.y = () -> clicks[0]++;
        parcel.A = () -> null;
        parcel.x = new LaunchInfo();
        parcel.x.target = new Intent(Intent.ACTION_VIEW);
        AdOverlayLauncher.launchAdOverlay(app, parcel, false, null);
        assertEquals(1, clicks[0]);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The click path starts exactly one activity, the target intent, and calls the listener
        // once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
