package preload;

import com.google.android.gms.internal.ads.ll;

import java.util.ArrayDeque;

// Stand-in for Google Mobile Ads' internal event router (not served): hands each queued event to the target, with the
// label, emptying the queue.
public class EventRouter {
    public void dispatch(ll target, ArrayDeque queue, String label) {
        while (!queue.isEmpty()) {
            target.a(queue.poll(), label);
        }
    }
}
