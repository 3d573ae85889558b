// Stand-in for Glide's SingleRequest (not among the served libraries) with what the request tracker
// (ClientStreamHolder of kind 11) uses. Status is Glide's enum unboxed by R8 (ordinal + 1):
// 1 PENDING, 2 RUNNING, 4 COMPLETE, 6 CLEARED.
package requests;

public final class SingleRequest implements Request {
    public static final int PENDING = 1;
    public static final int RUNNING = 2;
    public static final int COMPLETE = 4;
    public static final int CLEARED = 6;

    public final Object lock = new Object();
    public int state = PENDING;

    public void begin() {
        synchronized (lock) {
            state = RUNNING;
        }
    }

    public void clear() {
        synchronized (lock) {
            state = CLEARED;
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return state == COMPLETE;
        }
    }
}
