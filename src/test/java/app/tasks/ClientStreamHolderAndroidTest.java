/*
 * Robolectric tests for two ClientStreamHolder roles: tracking the current activity once
 * registered through a context, and releasing a held client. registerLifecycle only takes effect
 * when the context leads to an Application, after which activities set up later replace the
 * tracked one. releaseClient disconnects the client and clears target, and can be called again
 * afterwards.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.j6_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientStreamHolderAndroidTest {
    @Test
    public void registersTheTrackerOnceAndFollowsTheActivityInFront() {
        ClientStreamHolder holder = new ClientStreamHolder(5);
        // A context whose application context is itself and not an Application, so nothing is
        // registered and getApplication stays null.
        Context notAnApplication = new ContextWrapper(null) {
            public Context getApplicationContext() {
                return this;
            }
        };
        holder.registerLifecycle(notAnApplication);
        assertNull(holder.getApplication());

        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        holder.registerLifecycle(first);
        assertSame(first, holder.getActivity());
        assertSame(RuntimeEnvironment.getApplication(), holder.getApplication());

        // No new registration is needed: the second activity becomes current through the lifecycle
        // callbacks already in place.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, holder.getActivity());
    }

    @Test
    public void releasesTheCacheClientOnce() {
        j6_2 client = new j6_2(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new BaseGmsClient.BaseConnectionCallbacks() {
            public void onConnected(Bundle hint) {
            }

            public void onConnectionSuspended(int cause) {
            }
        }, result -> { });
        client.connect(result -> { });
        // The client is left connecting so the release can be seen to stop it.
        assertTrue(client.isConnecting());
        ClientStreamHolder holder = new ClientStreamHolder(9, client, new Object(), false);
        ClientStreamHolder.releaseClient(holder);
        assertNull(holder.target);
        assertFalse(client.isConnecting());
        // A second release on the cleared holder must not throw, and it leaves target null.
        ClientStreamHolder.releaseClient(holder);
        assertNull(holder.target);
    }
}
